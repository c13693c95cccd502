// Stand-in for the Kuaishou ad SDK's public ad-loading interface (outside code): here only the listener the app gives
// when it asks for a banner ad.
package com.kwad.sdk.api;

public interface KsLoadManager {
    interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd bannerAd);
    }
}
