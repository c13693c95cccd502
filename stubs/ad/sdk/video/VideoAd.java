/* Stand-in for the third-party ad SDK's reward video (no registry serves the SDK): it loads no ad and says so. */
package ad.sdk.video;

import android.content.Context;

import ad.sdk.NoAd;

public class VideoAd {
    public interface LoadListener {
        void onAdLoadFail(String error);

        void onAdLoaded();
    }

    public interface ShowListener {
        void onAdClicked();

        void onAdClose();

        void onVideoError();

        void onVideoFinished();

        void onVideoPause();

        void onVideoShow();

        void onVideoStart();
    }

    public VideoAd(Context context, String adId) {
    }

    public void setPostionName(String name) {
    }

    public void loadAd(LoadListener listener) {
        if (listener != null) NoAd.post(() -> listener.onAdLoadFail(NoAd.MESSAGE));
    }

    public void showAd(ShowListener listener) {
        if (listener != null) NoAd.post(listener::onVideoError);
    }
}
