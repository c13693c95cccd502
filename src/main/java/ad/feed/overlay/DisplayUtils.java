package ad.feed.overlay;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes the Pangle splash asks its ad in. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** The screen's orientation (Configuration.ORIENTATION_*). */
    public static int invokeIntFlag(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getDisplayWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The whole screen's height, status bar included. */
    public static int getFullScreenHeightPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
