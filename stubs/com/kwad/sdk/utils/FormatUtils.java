// Stand-in for the Kuaishou ad SDK's format helper (outside code): fills the %s of a pattern.
package com.kwad.sdk.utils;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static String format(String pattern, String value) {
        try {
            return String.format(pattern, value);
        } catch (Exception e) {
            return pattern;
        }
    }
}
