/* Stand-in for the third-party ad SDK's video interstitial (no registry serves the SDK): it loads no ad and says so. */
package ad.sdk.interstitial;

import android.content.Context;

import ad.sdk.NoAd;

public class VideoInterstitialAd {
    public interface LoadListener {
        void onAdLoadFail(String error);

        void onAdLoaded();
    }

    public interface ShowListener {
        void onAdClicked();

        void onAdClose();

        void onAdError();

        void onAdShow();
    }

    public VideoInterstitialAd(Context context, String adId) {
    }

    public void setPostionName(String name) {
    }

    public void loadAd(LoadListener listener) {
        if (listener != null) NoAd.post(() -> listener.onAdLoadFail(NoAd.MESSAGE));
    }

    public void showInterstitial(ShowListener listener) {
        if (listener != null) NoAd.post(listener::onAdError);
    }
}
