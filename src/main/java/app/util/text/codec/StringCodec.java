package app.util.text.codec;

import app.crypto2.Decryptor;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
