/* Stand-in for the Tencent GDT ad SDK interstitial (no registry serves the SDK): it loads no ad and says so. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.NoAd;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Map;

/**
 * An interstitial that never loads an ad: both load calls post onNoAD through NoAd. The show
 * calls, the setters and the bid notifications do nothing.
 */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) NoAd.post(() -> listener.onNoAD(NoAd.error()));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setRewardListener(ADRewardListener listener) {
    }

    public int getAdPatternType() { return 0; }

    public int getECPM() { return NoAd.NO_ECPM; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return NoAd.extraInfo(); }

    public String getApkInfoUrl() { return null; }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
