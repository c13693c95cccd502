// Stand-in for the Kuaishou ad SDK's context helpers (outside code): the tip shown when loading failed.
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.R;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getLoadFailedTip(Context context) {
        return context.getString(R.string.ksad_load_failed_tip);
    }
}
