// Stand-in for the Kuaishou ad SDK's common helpers (outside code): empty lists and name patterns ("*" matches
// any run of characters).
package com.kwad.sdk.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean matches(String pattern, String name) {
        if (TextUtils.isEmpty(pattern) || name == null) {
            return false;
        }
        StringBuilder regex = new StringBuilder();
        for (String part : pattern.split("\\*", -1)) {
            if (regex.length() > 0 || pattern.startsWith("*")) {
                regex.append(".*");
            }
            regex.append(Pattern.quote(part));
        }
        return Pattern.matches(regex.toString(), name);
    }
}
