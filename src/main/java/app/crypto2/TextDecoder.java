package app.crypto2;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
