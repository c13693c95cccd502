/* Stand-in for the third-party ad SDK's native ad loader (no registry serves the SDK): it loads no ad and says so. */
package ad.sdk;

import android.content.Context;

import java.util.List;

public class AdDownloadManager {
    public interface LoadListener {
        void loadSuccess(List<NativeAdData> ads);

        void loadFailed(String error);
    }

    public interface InteractionListener {
        void onShow();

        void onError();

        void onClick();
    }

    public interface VideoListener {
        void onVideoLoaded();

        void onVideoLoadFailed(String error);

        void onVideoPlayStart();

        void onVideoPause();

        void onVideoPlayError(String error);

        void onVideoPlayFinish();
    }

    public AdDownloadManager(Context context, String adId) {
    }

    public void loadAd(int count, LoadListener listener) {
        if (listener != null) NoAd.post(() -> listener.loadFailed(NoAd.MESSAGE));
    }
}
