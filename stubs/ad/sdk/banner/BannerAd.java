/* Stand-in for the third-party ad SDK's banner (no registry serves the SDK): it loads no ad and says so. */
package ad.sdk.banner;

import android.content.Context;
import android.view.View;

import ad.sdk.NoAd;

public class BannerAd {
    public interface BannerListener {
        void onBannerClicked();

        void onBannerClose();

        void onBannerLoadFail(String error);

        void onBannerLoaded(View view);

        void onBannerShow();
    }

    public BannerAd(Context context, String adId) {
    }

    public void setPostionName(String name) {
    }

    public void loadAd(BannerListener listener) {
        if (listener != null) NoAd.post(() -> listener.onBannerLoadFail(NoAd.MESSAGE));
    }

    public void destroy() {
    }
}
