/*
 * Reads an integer count from the raw remote configuration held by the ad SDK manager. It returns
 * 0 when there is no config, the text is empty, the text fails to parse as JSON, or the key is
 * absent.
 */
package app.weighted.pick;

import android.text.TextUtils;

import app.ads.manager.AdSdkManager;
import app.config.remote.RemoteConfig;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

import com.strings.decode.StringDecoder;

import org.json.JSONObject;

public class ConfigReader {
    private static final String TAG = Decryptor.decrypt2(new byte[]{}, 118);

    public static int readCount() {
        int count = 0;
        AdSdkManager instance = AdSdkManager.getInstance();
        RemoteConfig config = instance.getRemoteConfig();

        // getRemoteConfig can return null, so the count then stays at its default of 0.
        if (config != null) {
            String raw = config.getRawConfig();
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 15),
                    StringDecoder.decode(new byte[]{}, 69) + raw);

            if (!TextUtils.isEmpty(raw)) {
                try {
                    JSONObject object = new JSONObject(raw);
                    // optInt yields 0 when the key is missing or not numeric, which matches the
                    // default.
                    count = object.optInt(StringDecoder.decode(new byte[]{}, 205));
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 73),
                            Decryptor.decrypt2(new byte[]{}, 248) + count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return count;
    }
}
