/*
 * Converts text to and from Base64 over UTF-8 bytes, mapping null input to an empty string.
 */
package app.util2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 of UTF-8 text, both ways. */
public class Base64Util {

    public static String encodeBase64(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line, without line breaks.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeBase64(String encoded) {
        if (encoded == null) {
            return "";
        }
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
