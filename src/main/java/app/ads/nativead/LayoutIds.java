/*
 * Android layout resource ids as constants; AdViewHelper inflates adLayout.
 */
package app.ads.nativead;

@SuppressWarnings("ALL")
public final class LayoutIds {

    public static final int bannerLayout = 2131558524;
    public static final int adLayout = 2131558530;
    public static final int feedLayout = 2131558535;

}
