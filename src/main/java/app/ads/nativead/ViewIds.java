/*
 * Android view ids; AdViewHelper finds frameLayout and imageView inside adLayout.
 */
package app.ads.nativead;

@SuppressWarnings("ALL")
public final class ViewIds {

    public static final int frameLayout = 2131362251;
    public static final int imageView = 2131362254;
    public static final int mediaView = 2131363545;

}
