/*
 * Holds three string settings that Gson fills from the JSON names lotteUrl, deepLinkUrl and
 * openDelay, exposed through read-only getters.
 */
package app.ads.config3;

import com.google.gson.annotations.SerializedName;
import com.strings.decoder.StringDecoder;

public final class LinkConfig {

    @SerializedName("lotteUrl")
    private final String lotteUrl;

    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;
    @SerializedName("openDelay")
    private final String openDelay;

    /**
     * Sets the defaults: both URLs empty and openDelay a fixed decoded string; Gson writes over
     * any of them that the parsed JSON contains.
     */
    public LinkConfig() {
        this.lotteUrl = "";
        this.deepLinkUrl = "";
        this.openDelay = StringDecoder.decode(new byte[]{-18}, 207);
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getLotteUrl() {
        return lotteUrl;
    }

    public final String getOpenDelay() {
        return openDelay;
    }


}
