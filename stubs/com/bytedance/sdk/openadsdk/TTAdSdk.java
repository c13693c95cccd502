/* Stand-in for the Pangle (CSJ) ad SDK entry (no registry serves the SDK): every load answers "no ad" on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** The error code the stand-in reports for every request. */
    public static final int NO_AD = 20001;
    private static final String NO_AD_MSG = "no ad";

    /**
     * Each load answers only with a posted error and never hands out an ad, unlike the SDK, which
     * requests ads from its servers and calls the load callback with them.
     */
    private static final TTAdNative NO_AD_NATIVE = new TTAdNative() {
        private void post(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }

        @Override
        public void loadNativeAd(AdSlot slot, NativeAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
            post(() -> l.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
        }
    };

    private static final TTAdManager MANAGER = context -> NO_AD_NATIVE;

    public static TTAdManager getAdManager() { return MANAGER; }
}
