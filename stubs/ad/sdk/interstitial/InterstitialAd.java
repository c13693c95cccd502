/* Stand-in for the third-party ad SDK's interstitial (no registry serves the SDK): it loads no ad and says so. */
package ad.sdk.interstitial;

import android.app.Activity;
import android.content.Context;

import ad.sdk.NoAd;

public class InterstitialAd {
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

    public InterstitialAd(Context context, String adId) {
    }

    public void setPostionName(String name) {
    }

    public void loadAd(LoadListener listener) {
        if (listener != null) NoAd.post(() -> listener.onAdLoadFail(NoAd.MESSAGE));
    }

    public void showAd(Activity activity, ShowListener listener) {
        if (listener != null) NoAd.post(listener::onAdError);
    }
}
