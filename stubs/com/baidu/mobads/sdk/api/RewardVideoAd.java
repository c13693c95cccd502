/* Stand-in for the Baidu Mobads SDK reward video (no registry serves the SDK): it loads no ad and says so. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.LinkedHashMap;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adUnitId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardVideoAd(Context context, String adUnitId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, adUnitId, listener);
    }

    /**
     * Load reports only "no ad", posting onAdFailed to the main thread, and never calls
     * onAdLoaded, unlike the SDK, which requests a reward video from its servers and calls
     * onAdLoaded when one arrives.
     */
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
