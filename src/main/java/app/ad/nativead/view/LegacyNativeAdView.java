/*
 * A deprecated FrameLayout for native ads that keeps a close listener given through
 * setClickCloseListener. The one-argument constructor hands off to the two-argument one with no ad
 * data.
 */
package app.ad.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;

@Deprecated
public class LegacyNativeAdView extends FrameLayout {

    private LegacyCloseListener closeListener;

    @Deprecated
    public LegacyNativeAdView(Context context) {
        // Passes null as the ad data, which the two-argument constructor never reads.
        this(context, null);
    }

    public LegacyNativeAdView(Context context, NativeAdData nativeAdData) {
        super(context);

    }

    @Deprecated
    public void setClickCloseListener(LegacyCloseListener callback) {
        // Replaces any earlier listener, and passing null clears it.
        closeListener = callback;
    }

    @Deprecated
    public void renderView(NativeAdData info, boolean hastTitle, boolean hasDescripetion) {

    }

    public void showAd(AdSlot2 adSlot2, ActivityBridge activityBridge) {

    }

    public void closeAd() {

    }

    public interface LegacyCloseListener {
        void onClose();
    }
}
