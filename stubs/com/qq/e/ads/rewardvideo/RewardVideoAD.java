/* Stand-in for the Tencent GDT ad SDK reward video (no registry serves the SDK): it loads no ad and says so. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.NoAd;

import java.util.Map;

/**
 * A reward video that never loads: loadAD posts onError (not onNoAD) through NoAd, hasShown stays
 * false and showAD does nothing. The verification options are only stored.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        if (listener != null) NoAd.post(() -> listener.onError(NoAd.error()));
    }

    public boolean hasShown() { return false; }

    public void showAD() {
    }

    public void showAD(Activity activity) {
    }

    public int getECPM() { return NoAd.NO_ECPM; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return NoAd.extraInfo(); }

    public String getApkInfoUrl() { return null; }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
