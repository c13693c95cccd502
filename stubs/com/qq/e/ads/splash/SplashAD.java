/* Stand-in for the Tencent GDT ad SDK splash ad (no registry serves the SDK): it loads no ad and says so. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.NoAd;

import java.util.Map;

/**
 * A splash ad that never loads: fetchAdOnly posts onNoAD through NoAd, and fetchAndShowIn only
 * fetches. The fetchDelay argument is ignored.
 */
public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener);
    }

    public void fetchAdOnly() {
        if (listener != null) NoAd.post(() -> listener.onNoAD(NoAd.error()));
    }

    public void showAd(ViewGroup container) {
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetchAdOnly();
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
