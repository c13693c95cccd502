// Stand-in for the Kuaishou ad SDK's size formatter (outside code): bytes as B/KB/MB/GB text.
package com.kwad.components.core.util;

import java.util.Locale;

public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String formatFileSize(long bytes, boolean oneDecimal) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, oneDecimal ? "%.1f%s" : "%.0f%s", value, units[unit]);
    }
}
