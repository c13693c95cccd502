/*
 * Links view registration on the view-side ad object to the SDK ad: registerAd passes the parent
 * and clickable views to registerView with a new AdInteractionListener bound to this binder and
 * does not use the layout params.
 */
package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import app.ad.nativead.view.AdInfo3;
import ad.sdk.NativeAdData;

public class AdRegisterBinder implements AdInfo3.RegisterListener {

    public final AdLoadHandler handler;

    public final NativeAdData ad;

    public AdRegisterBinder(AdLoadHandler handler, NativeAdData ad) {
        this.handler = handler;
        this.ad = ad;
    }

    @Override
    public void registerAd(ViewGroup parent, List<View> controlViews, FrameLayout.LayoutParams layoutParams) {
        ad.registerView(parent, controlViews, new AdInteractionListener(this));
    }

}
