package app.security.text.codec.impl;

import app.crypto2.Decryptor;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
