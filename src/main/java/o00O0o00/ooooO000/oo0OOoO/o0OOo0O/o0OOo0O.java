package o00O0o00.ooooO000.oo0OOoO.o0OOo0O;

import app.crypto2.Decryptor;

/** Hidden-string decoder: hands on to {@link Decryptor#decode(byte[], int)}. */
public final class o0OOo0O {

    private o0OOo0O() {
    }

    public static String o0OOo0O(byte[] bytes, int key) {
        return Decryptor.decode(bytes, key);
    }
}
