/*
 * Sends a show event for the slot when the native ad view layer registers this ad's views. The
 * binder, view list and layout params are ignored, and only the slot reached through the
 * interaction listener's load listener is used.
 */
package ad.bidding;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.ViewBinder;

public class AdRegisterCallback implements AdInfo3.AdRegisterCallback {
    public final AdInteractionListener interactionListener;

    public AdRegisterCallback(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> allView, FrameLayout.LayoutParams bdLayoutParams) {
        Inspent.tjShowEvent(this.interactionListener.loadListener.slot);
    }
}
