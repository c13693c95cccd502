// Stand-in for the Kuaishou ad SDK's public ad-loading interface (outside code): here only the listeners the app gives
// when it asks for a banner or native ads.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd bannerAd);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> nativeAds);
    }
}
