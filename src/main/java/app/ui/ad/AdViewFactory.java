package app.ui.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.base.AdManager;
import app.ad.nativead.view.LegacyNativeAdView;
import app.ad.nativead.view.NativeAdData;

/** Makes the view of a native ad and attaches it to the content of the activity in front. */
public final class AdViewFactory {

    private AdViewFactory() {
    }

    /** Renders the ad into a view placed at the given index of the activity's content; null without an activity. */
    public static LegacyNativeAdView attachAdView(NativeAdData ad, int index) {
        Activity activity = AdManager.getSharedInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }
        LegacyNativeAdView view = new LegacyNativeAdView(activity, ad);
        view.renderView(ad, true, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, Math.min(index, content.getChildCount()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return view;
    }
}
