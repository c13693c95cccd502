// Stand-in for the Kuaishou ad SDK's value helpers (outside code): fills the click-time macro of an ad URL and holds
// the touch coordinates of a click.
package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

public final class ValueUtils {
    private static final String TIME_MACRO = "__TS__";

    // Where a click went down and came up, in view pixels.
    public static final class ValueType {
        public float downX;
        public float downY;
        public float upX;
        public float upY;

        public ValueType(float downX, float downY, float upX, float upY) {
            this.downX = downX;
            this.downY = downY;
            this.upX = upX;
            this.upY = upY;
        }
    }

    private ValueUtils() {
    }

    public static String processUrl(Context context, String url, boolean fillClickTime) {
        if (TextUtils.isEmpty(url) || !fillClickTime) {
            return url;
        }
        return url.replace(TIME_MACRO, String.valueOf(System.currentTimeMillis()));
    }
}
