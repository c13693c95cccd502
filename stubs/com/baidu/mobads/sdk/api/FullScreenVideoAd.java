/* Stand-in for the Baidu Mobads SDK full-screen video (no registry serves the SDK): it loads no ad and says so. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.LinkedHashMap;

public class FullScreenVideoAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adUnitId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public FullScreenVideoAd(Context context, String adUnitId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, adUnitId, listener);
    }

    public void load() {
        if (listener != null) NoAd.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }

    public void show() {
    }

    public String getECPMLevel() { return null; }

    public void biddingSuccess(LinkedHashMap<String, Object> params, Object listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, Object listener) {
    }
}
