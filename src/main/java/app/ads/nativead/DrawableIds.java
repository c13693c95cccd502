/*
 * Android drawable resource ids kept as int constants for this package.
 */
package app.ads.nativead;

@SuppressWarnings("ALL")
public final class DrawableIds {

    public static final int placeholder = 2131231059;
    public static final int errorImage = 2131231064;

}
