/* Stand-in for the Umeng crash SDK helpers (no registry serves it). */
package com.umeng.umcrash;

import java.nio.charset.StandardCharsets;

public class UMCrashUtils {
    /** The longest prefix of text whose UTF-8 form fits in maxBytes, cut at a character boundary. */
    public static String splitByByte(String text, int maxBytes) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder();
        int used = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            int len = ch.getBytes(StandardCharsets.UTF_8).length;
            if (used + len > maxBytes) break;
            out.append(ch);
            used += len;
            i += Character.charCount(cp);
        }
        return out.toString();
    }
}
