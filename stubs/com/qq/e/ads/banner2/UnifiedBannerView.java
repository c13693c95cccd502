/* Stand-in for the Tencent GDT ad SDK banner view (no registry serves the SDK): it loads no ad and says so. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.NoAd;

import java.util.Map;

/**
 * A banner view whose loadAD always reports onNoAD through NoAd. Its other calls do nothing or
 * return fixed values.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) NoAd.post(() -> listener.onNoAD(NoAd.error()));
    }

    public void setRefresh(int seconds) {
    }

    public void destroy() {
        removeAllViews();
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
