package app.crypto2;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class o0OOo0O {

    private o0OOo0O() {
    }

    public static String o0OOo0O(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
