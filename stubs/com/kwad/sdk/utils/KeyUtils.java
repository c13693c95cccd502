// Stand-in for the Kuaishou ad SDK's key store (outside code): the AES keys the SDK encrypts its requests with.
// With no ad server to share keys with, each key is made once per install (16 characters) and kept.
package com.kwad.sdk.utils;

import android.text.TextUtils;

import java.security.SecureRandom;

public final class KeyUtils {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    private KeyUtils() {
    }

    public static synchronized String getKey(int index) {
        String name = "request_key_" + index;
        String key = SpUtils.getString("", name, "");
        if (TextUtils.isEmpty(key)) {
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
            }
            key = builder.toString();
            SpUtils.putString("", name, key);
        }
        return key;
    }
}
