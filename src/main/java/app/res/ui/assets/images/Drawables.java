package app.res.ui.assets.images;

import com.xxz.sjzhfd.R;

/** Drawables of the logo ad view. */
public final class Drawables {
    /** Its close button (ad.dialog.view.LogoAdView). */
    public static final int closeIcon = R.drawable.close_icon;

    private Drawables() {
    }
}
