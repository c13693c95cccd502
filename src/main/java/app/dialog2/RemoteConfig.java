/*
 * Holds one shared set of remote settings, built from a JSON string that comes either from MMKV
 * storage or from a network response, and hands its fields to callers. fetchInstance gets the
 * singleton and, on first use, parses the stored string. fetchResult reports any known result code
 * at once and, if no response has been stored yet, asks EventReporter for fresh config; the
 * response is saved and parsed again. The three share methods build a link from the share URL or
 * title, the badge value and device identifiers, and pass it to the Analytics plugin if one is
 * registered. Non-empty PromoManager overrides take priority over the parsed URL and titles.
 */
package app.dialog2;

import android.app.Activity;
import android.text.TextUtils;

import com.velraria.info.DeviceInfo;
import com.strings.decoder.StringDecoder;

import ads.ActivityConfig;
import ads.plugin.Analytics;
import app.ads.manager.EventReporter;
import app.config.remote.PromoManager;
import app.crypto2.Decryptor;
import app.log.base.SingletonBase;
import app.log.Logger2;
import app.util2.MmkvPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig extends SingletonBase {
    public static final int MAX_COUNT = 6;
    /**
     * Marks a result code that has not been received yet; fetchResult compares the current code
     * against it.
     */
    public static final int INVALID = -1;

    /**
     * Stays -1 until parsed JSON supplies a code, so fetchResult can tell whether it can call back
     * right away.
     */
    private int resultCode = -1;
    private String pageUrl = "";
    private String shareUrl = Decryptor.decrypt2(new byte[]{},104);
    private String shareTitle = StringDecoder.decode(new byte[]{},103);
    /**
     * Last JSON object built from a non-empty string; stays null until then, and getConfigString,
     * getNestedString and hasConfig read it.
     */
    private JSONObject config;
    /**
     * Set only when the share URL or share title came from parsed JSON; share and shareAlt send an
     * empty tag only when this is set and the network type is not 0.
     */
    private boolean hasRemoteConfig = false;
    /**
     * -1 means unresolved, so getCachedType falls back to PromoManager or to 2; each parse that
     * gets past JSON construction sets it to at least 0.
     */
    private int cachedType = -1;
    private String shareText = "";
    /**
     * Set once a non-empty response is saved; it stops later network fetches and the one-time read
     * of stored config.
     */
    private boolean loaded = false;
    /**
     * Makes requestIfNeeded read stored config only once per instance.
     */
    private boolean requested = false;

    /**
     * Each key is applied only when present, so missing keys keep earlier values. A JSON or number
     * error skips the remaining keys but keeps fields already set, including config.
     */
    private void parseConfig(String configString) {
        String message = StringDecoder.decode(new byte[]{},73) + configString;
        Logger2.debug(Decryptor.decrypt2(new byte[]{},11), message);

        // Null or empty input leaves every field unchanged.
        if (TextUtils.isEmpty(configString)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(configString);
            this.config = json;
            if (json.has(StringDecoder.decode(new byte[]{},236))) {
                this.shareUrl = json.getString(Decryptor.decrypt2(new byte[]{},123));
                this.hasRemoteConfig = true;
            }

            if (json.has(StringDecoder.decode(new byte[]{},163))) {
                this.shareTitle = json.getString(StringDecoder.decode(new byte[]{},32));
                this.hasRemoteConfig = true;
            }

            if (json.has(Decryptor.decrypt2(new byte[]{},33))) {
                // The code arrives as a string, and non-numeric text throws NumberFormatException,
                // which is caught below, so every later key is skipped.
                this.resultCode = Integer.parseInt(json.getString(Decryptor.decrypt2(new byte[]{},198)));
            }

            if (json.has(StringDecoder.decode(new byte[]{},129))) {
                this.pageUrl = json.getString(Decryptor.decrypt2(new byte[]{},1));
            }

            if (json.has(Decryptor.decrypt2(new byte[]{},211))) {
                this.version = json.getInt(Decryptor.decrypt2(new byte[]{},229));
            }

            if (json.has(StringDecoder.decode(new byte[]{},24))) {
                this.coinReward = json.getInt(Decryptor.decrypt2(new byte[]{},245));
            }

            // Unlike the other fields, these two are reset on every parse, so absent keys give 0
            // and an empty string rather than old values.
            this.cachedType = 0;
            this.shareText = "";

            if (json.has(Decryptor.decrypt2(new byte[]{},253))) {
                this.cachedType = json.getInt(StringDecoder.decode(new byte[]{},126));
            }

            if (json.has(Decryptor.decrypt2(new byte[]{},214))) {
                this.shareText = json.getString(Decryptor.decrypt2(new byte[]{},1));
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor used by the anonymous callback in fetchResult.
     */
    public static int resultCodeOf(RemoteConfig instance) {
        return instance.resultCode;
    }

    private void saveAndParse(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }

        // Set before parsing, so even a response that is not valid JSON still counts as loaded and
        // is kept in storage.
        this.loaded = true;
        MmkvPrefs.getKv().putString(StringDecoder.decode(new byte[]{},180), response);
        parseConfig(response);
    }

    public static RemoteConfig fetchInstance() {
        // Every call runs requestIfNeeded, but the guard there limits the stored-config read to
        // the first call.
        RemoteConfig instance = (RemoteConfig) SingletonBase.getInstance(RemoteConfig.class);
        instance.requestIfNeeded();
        return instance;
    }

    private void requestIfNeeded() {
        if (this.loaded || this.requested) {
            return;
        }

        this.requested = true;
        // If nothing is stored, the "" default makes parseConfig return without changes.
        parseConfig(MmkvPrefs.getString6(StringDecoder.decode(new byte[]{},201), ""));
    }

    public static void applyRemote(RemoteConfig instance, String response) {
        instance.saveAndParse(response);
    }

    private int version = 1;
    private int coinReward = -1;

    public int getCoinReward() {
        return this.coinReward;
    }

    public String getConfigString(String configData) {
        // Gives "" when nothing has been parsed yet, and optString also gives "" for a missing
        // key.
        return this.config != null ? this.config.optString(configData) : "";
    }

    public void share(Activity activity, int badgeLp) {
        // The tag is empty only when remote share values exist and the network type is nonzero;
        // otherwise a fixed tag is sent.
        String customShareTag = this.hasRemoteConfig && DeviceInfo.getNetworkType() != 0 ? "" : StringDecoder.decode(new byte[]{},117);
        // Joins getShareUrl (which may be a PromoManager override), badgeLp twice, the app id and
        // the device identifier.
        String shareUrl = getShareUrl() + Decryptor.decrypt2(new byte[]{},214) + badgeLp + Decryptor.decrypt2(new byte[]{},9) + DeviceInfo.getAppId() + StringDecoder.decode(new byte[]{},51) + badgeLp + StringDecoder.decode(new byte[]{},40) + DeviceInfo.getDeviceIdentifier();

        PromoManager promo = PromoManager.getInstance();
        String urlSuffix = promo.getSuffix();
        if (!TextUtils.isEmpty(urlSuffix)) {
            shareUrl += Decryptor.decrypt2(new byte[]{},17) + urlSuffix;
        }

        Analytics analytics = ActivityConfig.analytics;
        // Without a registered Analytics plugin, no event is sent.
        if (analytics != null) {
            analytics.trackEvent(activity, shareUrl, StringDecoder.decode(new byte[]{},100), customShareTag);
        }
    }

    public String getShareUrl() {
        if (!TextUtils.isEmpty(PromoManager.getInstance().getUrlOverride())) {
            return PromoManager.getInstance().getUrlOverride();
        }
        return this.shareUrl;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Reads a config field whose value is itself JSON, parses it and returns the requested key; a
     * missing field, invalid nested JSON or any other failure returns "".
     */
    public String getNestedString(String configData) {
        try {
            if (this.config != null && !TextUtils.isEmpty(this.config.optString(Decryptor.decrypt2(new byte[]{},182)))) {
                return new JSONObject(this.config.optString(Decryptor.decrypt2(new byte[]{},220))).optString(configData);
            }
        } catch (Throwable th) {
            // Ignore exception
        }
        return "";
    }

    public boolean hasConfig() {
        return this.config != null;
    }

    /**
     * Unlike the other titles, this one never comes from parsed config, only from a PromoManager
     * override or a fixed value.
     */
    public String getDefaultTitle() {
        if (!TextUtils.isEmpty(PromoManager.getInstance().getDefaultTitleOverride())) {
            return PromoManager.getInstance().getDefaultTitleOverride();
        }
        return StringDecoder.decode(new byte[]{},5);
    }

    public void shareAlt(Activity activity, int badgeLp) {
        String extraTracking = this.hasRemoteConfig && DeviceInfo.getNetworkType() != 0 ? "" : StringDecoder.decode(new byte[]{},204);
        // Built like share, but from getShareTitle and with badgeLp only once.
        String shareTextUrl = getShareTitle() + Decryptor.decrypt2(new byte[]{},225) + badgeLp + Decryptor.decrypt2(new byte[]{},85) + DeviceInfo.getAppId() + Decryptor.decrypt2(new byte[]{},127) + DeviceInfo.getDeviceIdentifier();

        PromoManager promo = PromoManager.getInstance();
        String campaignHash = promo.getSuffix();
        if (!TextUtils.isEmpty(campaignHash)) {
            shareTextUrl += Decryptor.decrypt2(new byte[]{},62) + campaignHash;
        }

        Analytics analytics = ActivityConfig.analytics;
        if (analytics != null) {
            analytics.trackEvent(activity, shareTextUrl, StringDecoder.decode(new byte[]{},83), extraTracking);
        }
    }

    /**
     * If a code is already known, the callback fires at once. The response handler calls back only
     * if the code was -1 just before the response was applied, so a caller that got a code right
     * away is normally not called again.
     */
    public void fetchResult(final ResultCallback callback) {
        int currentCode = this.resultCode;
        if (currentCode != INVALID && callback != null) {
            callback.onResult(currentCode);
        }

        if (this.loaded) {
            return;
        }

        String rawParams = DeviceInfo.getEncryptedParams(Decryptor.decrypt2(new byte[]{},180), Decryptor.decrypt2(new byte[]{},199));
        // Takes the text between two markers: it starts 2 characters after the first and ends 1
        // before the second. With markers at 10 and 30 the substring is 12 to 29. If a marker is
        // missing, indexOf returns -1 and substring throws.
        int startIndex = rawParams.indexOf(StringDecoder.decode(new byte[]{},154)) + 2;
        int endIndex = rawParams.indexOf(StringDecoder.decode(new byte[]{},221)) - 1;
        String encryptedHash = rawParams.substring(startIndex, endIndex);

        // Request parameters are the raw params plus the device ids, install id, PromoManager
        // channel and the extracted hash.
        final String finalParams = rawParams + StringDecoder.decode(new byte[]{},117) + DeviceInfo.getUniqueDeviceId() +
                              Decryptor.decrypt2(new byte[]{},184) + DeviceInfo.getDeviceIdentifier() +
                              StringDecoder.decode(new byte[]{},54) + DeviceInfo.getInstallId() +
                              StringDecoder.decode(new byte[]{},198) + PromoManager.getInstance().getChannel()
                              + Decryptor.decrypt2(new byte[]{},45) + encryptedHash;

        EventReporter.fetchConfig(finalParams, new EventReporter.Callback2() {
            @Override
            public void onResult(String response) {
                // Read before applyRemote, because applying the response can overwrite resultCode.
                int previousCode = resultCodeOf(RemoteConfig.this);
                // Only report here if no code was delivered before the request
                boolean shouldCallback = previousCode == -1;
                applyRemote(RemoteConfig.this, response);

                if (callback != null && shouldCallback) {
                    // This may still deliver -1 if the response had no code or could not be
                    // parsed.
                    callback.onResult(resultCodeOf(RemoteConfig.this));
                }
            }
        });
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public void shareImage(Activity activity, int badgeLp) {
        // Unlike share and shareAlt, it adds no PromoManager suffix and always sends an empty tag.
        String shareUrl = getDefaultTitle() + StringDecoder.decode(new byte[]{},40)
                + badgeLp + Decryptor.decrypt2(new byte[]{},82) + DeviceInfo.getAppId()
                + StringDecoder.decode(new byte[]{},37) + badgeLp + Decryptor.decrypt2(new byte[]{},80)
                + DeviceInfo.getDeviceIdentifier();
        Analytics analytics = ActivityConfig.analytics;
        if (analytics != null) {
            analytics.trackEvent(activity, shareUrl, StringDecoder.decode(new byte[]{},131), "");
        }
    }

    public String getShareText() {
        return this.shareText;
    }

    public String getShareTitle() {
        if (!TextUtils.isEmpty(PromoManager.getInstance().getTitleOverride())) {
            return PromoManager.getInstance().getTitleOverride();
        }
        return this.shareTitle;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public int getCachedType() {
        // Resolved lazily and then cached, so PromoManager is read only until the next parse
        // resets the value. A non-empty stored flag selects a second stored value parsed as an
        // int; non-numeric text throws here uncaught. Otherwise the default is 2.
        if (this.cachedType == -1) {
            String typeFlagOverride = PromoManager.getInstance().getStoredValue(StringDecoder.decode(new byte[]{},255));
            this.cachedType = !TextUtils.isEmpty(typeFlagOverride) ?
                Integer.parseInt(PromoManager.getInstance().getStoredValue(StringDecoder.decode(new byte[]{},108))) : 2;
        }
        return this.cachedType;
    }

    /**
     * Receives the result code that fetchResult delivers, either at once or after the response.
     */
    public interface ResultCallback {
        void onResult(int code);
    }
}
