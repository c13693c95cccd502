// Stand-in for the Kuaishou ad SDK's string checks (outside code).
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    // Empty, or the text "null" a JSON round trip leaves behind.
    public static boolean isNullString(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    public static boolean isInvalidUrl(String url) {
        return ThreadUtils.isInvalidUrl(url);
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
