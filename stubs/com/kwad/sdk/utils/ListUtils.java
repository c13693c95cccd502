// Stand-in for the Kuaishou ad SDK's list helper (outside code).
package com.kwad.sdk.utils;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
