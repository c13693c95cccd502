/*
 * Converts dp to pixels with the screen density, rounding half up: 13 dp at density 1.5 gives 20.
 */
package app.jalsavo.sdk.core;

import android.content.Context;

/** Screen-unit helpers of the download-ad SDK. */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
