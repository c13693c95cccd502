package app.milaria.util;

import android.text.TextUtils;

import app.crypto2.Decryptor;
import app.http.client.ApiClient;
import app.http.client.HttpClientManager;
import app.http.client.HttpResponse;
import app.ads.manager.AdSdkManager;
import app.util2.CipherUtil;
import app.util2.ConfigLoader;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

import com.velraria.info.DeviceInfo;
import com.s.j.StringDecoder;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {

    private static String cachedValue = "";
    public static HashMap<String, String> cacheMap = new HashMap<>();

    public static void loadConfig() {
        String cacheKey = Decryptor.decrypt2(new byte[]{}, 190);
        String cacheValue = MmkvPrefs.getString6(cacheKey, "");
        if (!TextUtils.isEmpty(cacheValue)) {
            try {
                parseEntries(cacheValue);
            } catch (Exception ignored) {}
        }

        String adId = DeviceInfo.getDeviceIdentifier() + StringDecoder.decode(new byte[]{},  238);
        requestConfig(adId);
    }

    public static String getCachedValue() {
        return cachedValue;
    }

    public static int randomScaleUp(int value) {
        return randomInRange((int) (value * 1.2), (int) (value * 1.5));
    }

    public static int randomScaleDown(int value) {
        return randomInRange((int) (value * 0.85), (int) (value * 0.99));
    }

    // Returns a value in [base, offset), or 0 when the range is empty
    public static int randomInRange(int base, int offset) {
        if (offset > base) {
            Random rand = new Random();
            int next = rand.nextInt(offset - base);
            return base + next;
        }
        return 0;
    }

    private static void parseEntries(String data) {
        if (!TextUtils.isEmpty(data)) {
            String[] entries = data.split(StringDecoder.decode(new byte[]{92},  78));
            if (entries != null && entries.length > 0) {
                for (String entry : entries) {
                    cacheMap.put(entry, "");
                }
            }
        }
    }

    public static void updateEntries(String data) {
        parseEntries(data);
    }

    private static void requestConfig(String adUnitId) {
        String baseUrl = ConfigLoader.init(AdSdkManager.getInstance().getApplication(), false,
                StringDecoder.decode(new byte[]{},  113),
                StringDecoder.decode(new byte[]{},  22));

        String query = StringDecoder.decode(new byte[]{},  135) + DeviceInfo.getUniqueDeviceId() +
                StringDecoder.decode(new byte[]{},  207) + DeviceInfo.getDeviceIdentifier() +
                StringDecoder.decode(new byte[]{},  188) + DeviceInfo.getInstallId() +
                StringDecoder.decode(new byte[]{},  26);

        String url = baseUrl + Decryptor.decrypt2(new byte[]{}, 17) + query;
        HttpClientManager.getInstance().getAsyncString(url, null, new ApiClient.ResponseCallback() {
            @Override
            public void onRequestFinish(HttpResponse resp) {
                if (resp.getUrl() != null) {
                    try {
                        String body = resp.getUrl();
                        JSONObject json = new JSONObject(body);
                        String encrypted = json.optString(Decryptor.decrypt2(new byte[]{}, 3));

                        try {
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},  159), StringDecoder.decode(new byte[]{},  40) + encrypted);
                            String decrypted = CipherUtil.decrypt(encrypted, getCachedValue());
                            MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 142), decrypted);
                            try {
                                LogUtils.debugTagged(StringDecoder.decode(new byte[]{},  244), StringDecoder.decode(new byte[]{},  244) + decrypted);
                                updateEntries(decrypted);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "");
    }

    public static HashMap<String, String> jsonToMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int i = 0; i < names.length(); i++) {
                        map.put(names.getString(i), jsonObject.getString(names.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
