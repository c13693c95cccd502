package app.util2;

import app.cache.files.AesCipher;

/** Decrypts the base64 AES payloads of the config and report responses with the given key. */
public final class CipherUtil {

    private CipherUtil() {
    }

    public static String decrypt(String encrypted, String key) {
        return AesCipher.INSTANCE.decryptText(encrypted, key, key);
    }
}
