/*
 * Called when the host attaches the ad container. It sends the win notification for this slot's
 * stored view, takes that view out of the loader's map, and waits for the container's layout to
 * record its width.
 */
package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import app.ad.nativead.view.AdInfo3;

/**
 * description: 注册广告回调
 */
public class RegisterAdCallback implements AdInfo3.RegisterListener {

    public final NativeExpressAdListener listener;

    public final NativeExpressADView view;

    public RegisterAdCallback(NativeExpressAdListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void registerAd(ViewGroup adView, List<View> views, FrameLayout.LayoutParams layoutParams) {
        // A null container does nothing. The price is read from the map entry, so that entry must
        // still be there, and it is read before the entry is removed below.
        if (adView != null) {
            view.sendWinNotification(NativeExpressAdLoader.getAdViews(listener.loader)
                    .get(listener.slot.getSlotId()).getECPM());
            NativeExpressAdLoader.getAdViews(listener.loader).remove(listener.slot.getSlotId());
            // The container's width is known only after layout, so the measurement is deferred to
            // LayoutReadyListener.
            adView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, adView));
        }
    }

}
