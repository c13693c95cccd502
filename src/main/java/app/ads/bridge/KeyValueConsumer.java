/*
 * Callback that takes a String key and an Integer through RxJava's BiConsumer, with two mode
 * constants and four key strings that are decoded from byte arrays once, when the interface is
 * initialized.
 */
package app.ads.bridge;

import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface KeyValueConsumer extends BiConsumer<String, Integer> {

    int MODE_PRIMARY = 1;
    int MODE_SECONDARY = 2;

    /**
     * KEYS gives instance-style access to the nested holder, whose members are static.
     */
    Keys KEYS = Keys.INSTANCE;

    String KEY_A = Decryptor.decrypt2(new byte[]{}, 56);
    String KEY_B = StringDecoder.decode(new byte[]{}, 208);
    String KEY_C = Decryptor.decrypt2(new byte[]{}, 190);
    String KEY_D = Decryptor.decrypt2(new byte[]{}, 26);

    /**
     * Keys repeats the mode numbers but computes its own keys with different decoder arguments, so
     * its KEY_A to KEY_D need not equal the interface's keys of the same names.
     */
    final class Keys {
        public static final int MODE_PRIMARY = 1;
        public static final int MODE_SECONDARY = 2;

        public static final Keys INSTANCE = new Keys();

        private Keys() {
        }

        public static final String KEY_A = Decryptor.decrypt2(new byte[]{}, 122);
        public static final String KEY_B = Decryptor.decrypt2(new byte[]{}, 106);
        public static final String KEY_C = Decryptor.decrypt2(new byte[]{}, 203);
        public static final String KEY_D = StringDecoder.decode(new byte[]{}, 244);
    }
}
