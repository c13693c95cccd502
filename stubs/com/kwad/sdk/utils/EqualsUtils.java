// Stand-in for the Kuaishou ad SDK's equality helper (outside code).
package com.kwad.sdk.utils;

public final class EqualsUtils {
    private EqualsUtils() {
    }

    public static boolean isEquals(String a, String b) {
        return StringUtils.isEquals(a, b);
    }
}
