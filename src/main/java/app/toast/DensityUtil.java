/*
 * Converts between dp, sp and px by multiplying or dividing by the given context's display metrics
 * and rounding. The dp-, dip- and width-named variants are aliases that end in dpToPx or pxToDp.
 */
package app.toast;

import android.content.Context;

/** dp, sp and px conversions with the display density of the given context. */
public class DensityUtil {

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, and adding 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(Context context, float px) {
        return pxToDp(context, px);
    }

    public static int convertWidth(Context context, float px) {
        return pxToDp(context, px);
    }

    public static int pxToSp(Context context, float px) {
        // scaledDensity includes the user's font scale. At font scale 1.3, the same px therefore
        // gives fewer sp than pxToDp gives dp.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
