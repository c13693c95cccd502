/*
 * Turns a byte array, or a slice of one, into lowercase hex text with two characters per byte,
 * high nibble first.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import app.crypto2.Decryptor;

/**
 * HEX 与 字节数组之间的转换工具类
 */
public class HexCodec {

    /**
     * 用于建立十六进制字符的输出的小写字符数组
     */
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toHexString(byte[] b) {
        if (b == null) throw new NullPointerException(Decryptor.decrypt2(new byte[]{}, 177));
        return toHexRange(b, 0, b.length);
    }

    public static String toHexRange(byte[] arr, int offset, int length) {
        if (arr == null) throw new NullPointerException(Decryptor.decrypt2(new byte[]{}, 64));
        if (offset < 0 || offset + length > arr.length) throw new IndexOutOfBoundsException();

        char[] chars = new char[length * 2];
        int idx = 0;
        for (int i = 0; i < length; i++) {
            int b = (int) arr[i + offset];
            // Masking after the shift removes sign extension: byte 0xFF becomes int -1, -1 >> 4 is
            // still -1, and & 0xf gives 15, so the pair written is "ff".
            chars[idx++] = HEX_DIGITS[(b >> 4 & 0xf)];
            chars[idx++] = HEX_DIGITS[(b & 0xf)];
        }
        return new String(chars, 0, chars.length);
    }
}
