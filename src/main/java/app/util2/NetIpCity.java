/*
 * Stores the device's IP address, city and country in MmkvPrefs and exposes stored values through
 * getters with empty-string defaults. requestCityInfo sends an asynchronous JSON lookup only while
 * a checked cached value is empty. Its callback parses the response and writes three fields back.
 * The getters do no network work and only read what storage currently holds.
 */
package app.util2;

import android.text.TextUtils;

import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;
import app.http.client.ApiClient;
import app.http.client.HttpClientManager;
import app.http.client.HttpResponse;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 获取ip,城市信息
 */
public class NetIpCity {

    public static String TAG = "NetIpCityUtils";
    private static NetIpCity instance;

    /**
     * Created lazily on the first call, with no locking.
     */
    public static NetIpCity getInstance() {
        if (instance == null) {
            instance = new NetIpCity();
        }
        return instance;
    }


    public String getIp() {
        String ip = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 62), "");
        return ip;
    }

    public String getCity() {
        String city = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 213), "");
        return city;
    }

    public void requestCityInfo() {
        String cityInfo = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 231), "");
        // A non-empty stored value means the lookup already produced data, so no request is sent.
        if (!TextUtils.isEmpty(cityInfo)) {
            return;
        }
        HttpClientManager.getInstance().getAsyncString(StringDecoder.decode(new byte[]{}, 103), null, new ApiClient.ResponseCallback() {
            @Override
            public void onRequestFinish(HttpResponse response) {
                // The body is taken from getUrl() and parsed as a JSON object. optString gives an
                // empty string for missing fields, so absent values are still written to storage.
                if (!TextUtils.isEmpty(response.getUrl())) {
                    try {
                        JSONObject json = new JSONObject(response.getUrl());
                        String city = json.optString(StringDecoder.decode(new byte[]{}, 121));
                        String ip = json.optString(Decryptor.decrypt2(new byte[]{}, 1));
                        String country = json.optString(Decryptor.decrypt2(new byte[]{}, 104));
                        MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 197), ip);
                        MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 90), city);
                        MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 131), country);
                        LogUtils.debugMessage(TAG, Decryptor.decrypt2(new byte[]{}, 231) + ip
                                + Decryptor.decrypt2(new byte[]{}, 36) + city
                                + Decryptor.decrypt2(new byte[]{}, 55) + country);
                    } catch (Exception e) {
                        // Malformed JSON is only logged and nothing is stored; an empty body also
                        // only logs.
                        e.printStackTrace();
                        LogUtils.debugMessage(TAG, Decryptor.decrypt2(new byte[]{}, 255) + e.getMessage());
                    }
                } else {
                    LogUtils.debugTagged(TAG, Decryptor.decrypt2(new byte[]{}, 11));
                }
            }
        }, Decryptor.decrypt2(new byte[]{}, 38));
    }


    public String getCountry2() {
        String loginCountry = MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 147), "");
        if (TextUtils.isEmpty(loginCountry)) {
            // Without a stored login country, the default locale's country code is used, for
            // example "US" for en_US.
            loginCountry = Locale.getDefault().getCountry();
        }
        return loginCountry;
    }
}
