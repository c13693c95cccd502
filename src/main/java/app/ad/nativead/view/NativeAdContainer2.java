/*
 * A deprecated FrameLayout that holds a ViewBinder, a root view and a close listener.
 * setRootViewBg colors the root view only once one is present. getViewBinder returns the stored
 * binder, which stays null until some code assigns the field.
 */
package app.ad.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class NativeAdContainer2 extends FrameLayout {
    private ViewBinder viewBinder;
    private View rootView;
    private ContainerCloseListener closeListener;

    public NativeAdContainer2(Context context) {
        // Passes a null attribute set, so no XML attributes or styles are applied to this
        // container.
        super(context, null);
    }

    @Deprecated
    public void setClickCloseListener(ContainerCloseListener callback) {
        closeListener = callback;
    }

    public void renderView(NativeAdData info, int cornerRadius, int borderWidth) {

    }

    public void setRootViewBg(int color) {
        // Skips coloring while no root view is set, so calling this early does nothing instead of
        // throwing a NullPointerException.
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }

    public void closeAd() {

    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public interface ContainerCloseListener {
        void onClose();
    }
}
