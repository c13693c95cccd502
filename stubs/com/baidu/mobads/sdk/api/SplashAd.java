/* Stand-in for the Baidu Mobads SDK splash ad (no registry serves the SDK): it loads no ad and says so. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placementId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) NoAd.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }

    public void loadAndShow(ViewGroup container) {
        load();
    }

    public void show(ViewGroup container) {
    }

    public void destroy() {
    }

    public String getECPMLevel() { return null; }

    public void biddingSuccess(LinkedHashMap<String, Object> params, Object listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, Object listener) {
    }
}
