package com.secure.strings;

import app.crypto2.Decryptor;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
