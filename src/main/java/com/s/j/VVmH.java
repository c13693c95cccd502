package com.s.j;

import app.crypto2.Decryptor;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class VVmH {

    private VVmH() {
    }

    public static String o0OOo0O(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
