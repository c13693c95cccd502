// Stand-in for the Kuaishou ad SDK's visibility check under its short name (outside code): ViewVisibilityUtils.
package com.kwad.sdk.utils;

import android.view.View;

public final class bz {
    private bz() {
    }

    public static boolean o(View view, int percent) {
        return ViewVisibilityUtils.isViewVisible(view, percent);
    }
}
