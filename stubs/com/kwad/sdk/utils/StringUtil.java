// Stand-in for the Kuaishou ad SDK's string checks under their other name (outside code): StringUtils.
package com.kwad.sdk.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNullString(String text) {
        return StringUtils.isNullString(text);
    }

    public static boolean isEquals(String a, String b) {
        return StringUtils.isEquals(a, b);
    }
}
