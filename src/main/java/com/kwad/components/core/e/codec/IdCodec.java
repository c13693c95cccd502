/*
 * Converts numeric ids to and from text through one shared Cipher2, which is created on first use
 * of CodecHolder.
 */
package com.kwad.components.core.e.codec;

import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

public final class IdCodec {
    public static final class CodecHolder {
        private static final Cipher2 instance = Cipher2.create(new int[]{});

        public static Cipher2 getInstance() {
            return instance;
        }
    }

    private static Cipher2 getCodec() {
        return CodecHolder.getInstance();
    }

    public static long decodeId(String str) {
        return getCodec().decryptId(str);
    }

    public static String encodeId(long j) {
        String encryptId = getCodec().encryptId(j);
        // When the encoding ends with a decoded suffix, every occurrence of a second decoded
        // string is removed from it, not only a trailing one.
        return encryptId.endsWith(StringDecoder.decode(new byte[]{-83}, 146)) ? encryptId.replace(Decryptor.decrypt2(new byte[]{}, 38), "") : encryptId;
    }
}
