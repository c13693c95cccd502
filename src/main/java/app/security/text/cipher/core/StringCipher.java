package app.security.text.cipher.core;

import app.crypto2.Decryptor;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decrypt(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
