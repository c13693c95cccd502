// Stand-in for the Kuaishou ad SDK's view check (outside code): is the view shown, fully or at all.
package com.kwad.sdk.utils;

import android.view.View;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static boolean checkVisible(View view, boolean fully) {
        return ViewVisibilityUtils.isViewVisible(view, fully ? 100 : 1);
    }
}
