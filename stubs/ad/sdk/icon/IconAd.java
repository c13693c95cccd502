/* Stand-in for the third-party ad SDK's icon ad (no registry serves the SDK): it loads no ad and says so. */
package ad.sdk.icon;

import android.content.Context;
import android.view.View;

import ad.sdk.LikeAdRequest;
import ad.sdk.NativeAdData;
import ad.sdk.NoAd;

public class IconAd {
    public interface AdListener {
        void onAdClicked(NativeAdData adInfo);

        void onAdError();

        void onAdLoadFail(String error);

        void onAdLoaded(View view);

        void onAdShow();
    }

    public IconAd(Context context, String adId) {
    }

    public void setPostionName(String name) {
    }

    public void loadAd(AdListener listener) {
        if (listener != null) NoAd.post(() -> listener.onAdLoadFail(NoAd.MESSAGE));
    }

    public LikeAdRequest getNativeLikeData() { return new LikeAdRequest(); }

    public void destroy() {
    }
}
