package app.crypto2;

import java.nio.charset.StandardCharsets;

/** Hidden-string decoder. It decodes nothing: the bytes come back as UTF-8 text, unchanged; the key is unused. */
public final class Decryptor {

    private Decryptor() {
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decrypt2(byte[] bytes, int key) {
        return decode(bytes, key);
    }

    public static String decrypt(byte[] bytes, int key) {
        return decode(bytes, key);
    }

    public static String assetDecodeText(byte[] bytes, int key) {
        return decode(bytes, key);
    }

    public static String getAnonymousByteArray1(byte[] bytes, int key) {
        return decode(bytes, key);
    }
}
