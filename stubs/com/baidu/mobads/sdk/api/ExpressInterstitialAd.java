/* Stand-in for the Baidu Mobads SDK interstitial (no registry serves the SDK): it loads no ad and says so. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adUnitId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) NoAd.post(() -> listener.onNoAd(NoAd.CODE, NoAd.MESSAGE));
    }

    public void show() {
    }

    public void show(android.app.Activity activity) {
    }

    public String getECPMLevel() { return null; }

    public void biddingSuccess(LinkedHashMap<String, Object> params, Object listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, Object listener) {
    }
}
