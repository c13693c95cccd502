package app.milaria.util;

import android.text.TextUtils;

import app.crypto2.Decryptor;
import app.messaging.ActivityConfig;
import app.messaging.callback.BoxCallback;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

import com.s.j.StringDecoder;

import org.json.JSONObject;

public class MilaRiaUtil {

    private static String TAG = "MilaRiaUtil";

    public static void processAdResponse(String adId, String jsonResp) {
        if (jsonResp == null) {
            LogUtils.debugTagged(TAG, Decryptor.decrypt2(new byte[]{}, 186));
            return;
        }
        LogUtils.debugTagged(TAG,
                StringDecoder.decode(new byte[]{},  126) + adId + StringDecoder.decode(new byte[]{},  246) + jsonResp);

        if (TextUtils.isEmpty(jsonResp)) {
            return;
        }
        try {
            JSONObject respJob = new JSONObject(jsonResp);
            String adData = respJob.optString(StringDecoder.decode(new byte[]{},  146), Decryptor.decrypt2(new byte[]{}, 241));
            if (adData.equals(Decryptor.decrypt2(new byte[]{}, 189)))
                return;
            JSONObject adJob = new JSONObject(adData);
            adJob.put(Decryptor.decrypt2(new byte[]{}, 189), adId);
            if (ActivityConfig.instance == null) {
                LogUtils.debugTagged(TAG, Decryptor.decrypt2(new byte[]{}, 14));
                return;
            }
            // The callback is registered lazily before the first submission
            if (adCallback == null) {
                registerAdCallback();
            }
            LogUtils.debugTagged(TAG, StringDecoder.decode(new byte[]{},  41) + adJob);
            ActivityConfig.instance.submit(adJob.toString());

        } catch (Exception e) {
            LogUtils.debugMessage(TAG, Decryptor.decrypt2(new byte[]{}, 138) + e);
        }
    }


    public static String getTag() {
        return TAG;
    }

    private static BoxCallback adCallback;

    private static void registerAdCallback() {
        adCallback = new BoxCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdRewarded() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onError(String errorMessage) {
                LogUtils.debugTagged(MilaRiaUtil.getTag(), StringDecoder.decode(new byte[]{},  172) + errorMessage);
            }
        };
        ActivityConfig.instance.setCallback(adCallback);
    }

    public static void resetIfNewDay() {
        long savedTime = MmkvPrefs.getLong4(StringDecoder.decode(new byte[]{},  51), 0);
        long now = System.currentTimeMillis();

        if (now >= savedTime + 86400000L) { // 24h
            MmkvPrefs.putInt3(Decryptor.decrypt2(new byte[]{}, 166), 0);
            MmkvPrefs.putLong3(Decryptor.decrypt2(new byte[]{}, 27), now);
        }
    }

}
