package app.resources.ui.images.icons;

import com.xxz.sjzhfd.R;

/** Icons of the native ad view. */
public final class Icons {
    /** Its close button (app.ad.nativead.view.dialog.AdReporter); the ad views' close icon. */
    public static final int ic_close = R.drawable.close_icon;

    private Icons() {
    }
}
