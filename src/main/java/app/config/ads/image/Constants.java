package app.config.ads.image;

import com.xxz.sjzhfd.R;

/** Images the self-rendered ad views load. */
public final class Constants {
    /** The background image of the wide banner (ad.dialog.view.BannerAdView3). */
    public static final int TYPE_BANNER = R.drawable.banner_bg;

    private Constants() {
    }
}
