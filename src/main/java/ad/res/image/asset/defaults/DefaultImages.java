package ad.res.image.asset.defaults;

import com.xxz.sjzhfd.R;

/** Images an ad view shows when the ad gives none. */
public final class DefaultImages {
    /** The ad's icon (ad.dialog.view.InterstitialAdView). */
    public static final int AD_ICON = R.drawable.ad_icon;

    private DefaultImages() {
    }
}
