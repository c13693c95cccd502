/*
 * Turns a 64-bit id into Base64 text and back with a keyed block cipher whose only state is each
 * instance's key array. encryptId runs encryptBlock, which applies rounds 0 to 31 as eight of rule
 * A, eight of rule B, eight of A, then eight of B. decryptId runs decryptBlock, which inverts
 * those rounds in reverse order using substituteB, the inverse of substituteA.
 */
package com.kwad.components.core.e.codec;

import java.nio.ByteBuffer;

import app.crypto2.Decryptor;
import com.kwad.sdk.core.crypto.Base64Codec;

// 32-round cipher over a 64-bit block made of four 16-bit words.
public final class Cipher2 {
    private final int[] key;

    private Cipher2(int[] iArr) {
        this.key = iArr;
    }

    public static Cipher2 create(int[] iArr) {
        return new Cipher2(iArr);
    }

    /**
     * Round i here undoes encryption round i with the same counter i + 1 and key offset, so the
     * B/A grouping mirrors encryptBlock.
     */
    private static long decryptBlock(long j, int[] iArr) {
        int i = 31;
        while (i > 23) {
            j = decryptRoundB(i, iArr, j);
            i--;
        }
        while (i > 15) {
            j = decryptRoundA(i, iArr, j);
            i--;
        }
        while (i > 7) {
            j = decryptRoundB(i, iArr, j);
            i--;
        }
        while (i >= 0) {
            j = decryptRoundA(i, iArr, j);
            i--;
        }
        return j;
    }

    /**
     * The old first word is substituteB of the new second word; the old fourth word is new first ^
     * new second ^ (i + 1).
     */
    private static long decryptRoundA(int i, int[] iArr, long j) {
        long j2 = 65535;
        long j3 = (j >> 32) & j2;
        return (i + 1) ^ (j3 ^ (j >>> 48)) | ((substituteB(i, iArr, j3) << 48) | (((j >> 16) & j2) << 32) | ((j2 & j) << 16));
    }

    private static long decryptRoundB(int i, int[] iArr, long j) {
        long j2 = 65535;
        long j3 = (j >> 32) & j2;
        return (substituteB(i, iArr, j3) << 48) | (((j & j2) << 16) | ((i + 1) ^ (substituteB(i, iArr, j3) ^ ((j >> 16) & j2))) << 32) | (j >>> 48);
    }

    /**
     * Runs four alternating table lookups over the two bytes, keyed by entries 4i to 4i + 3 modulo
     * 10, so the key needs at least ten entries; for i = 2 they are 8, 9, 0, 1.
     */
    private static long substituteA(int i, int[] iArr, long j) {
        int i2 = ((int) j) & 255;
        int i3 = i * 4;
        int i4 = iArr[i3 % 10];
        int i5 = iArr[(i3 + 1) % 10];
        int i6 = iArr[(i3 + 2) % 10];
        int i7 = iArr[(i3 + 3) % 10];
        int[] iArr2 = SubstitutionTable.VALUES;
        int i8 = iArr2[i4 ^ i2] ^ ((int) (j >>> 8));
        int i9 = i2 ^ iArr2[i8 ^ i5];
        int i10 = i8 ^ iArr2[i9 ^ i6];
        return ((long) i10 << 8) | (i9 ^ iArr2[i7 ^ i10]);
    }

    private static long substituteB(int i, int[] iArr, long j) {
        int i2 = (int) (j >>> 8);
        int i3 = i * 4;
        int i4 = iArr[(i3 + 3) % 10];
        int i5 = iArr[(i3 + 2) % 10];
        int i6 = iArr[(i3 + 1) % 10];
        int i7 = iArr[i3 % 10];
        int[] iArr2 = SubstitutionTable.VALUES;
        int i8 = iArr2[i4 ^ i2] ^ ((int) (j & 255));
        int i9 = i2 ^ iArr2[i8 ^ i5];
        int i10 = i8 ^ iArr2[i9 ^ i6];
        return ((long) (iArr2[i10 ^ i7] ^ i9) << 8) | i10;
    }

    /**
     * Throws RuntimeException, with the input appended to the message, unless the decoded form is
     * exactly eight bytes.
     */
    public final long decryptId(String str) {
        byte[] decode = Base64Codec.getDecoder().decode(str);
        if (decode == null || decode.length != 8) {
            throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 62) + str);
        }
        return decryptBlock(ByteBuffer.wrap(decode).getLong(), this.key);
    }

    public final String encryptId(long j) {
        return Base64Codec.getEncoder().encodeToString(ByteBuffer.allocate(8).putLong(encryptBlock(j, this.key)).array());
    }

    private static long encryptBlock(long j, int[] iArr) {
        int i = 0;
        while (i < 8) {
            j = encryptRoundA(i, iArr, j);
            i++;
        }
        while (i < 16) {
            j = encryptRoundB(i, iArr, j);
            i++;
        }
        while (i < 24) {
            j = encryptRoundA(i, iArr, j);
            i++;
        }
        while (i < 32) {
            j = encryptRoundB(i, iArr, j);
            i++;
        }
        return j;
    }

    /**
     * The new words are, in order: old fourth, substituteA(old first), (i + 1) ^ old first ^ old
     * second, and old third.
     */
    private static long encryptRoundB(int i, int[] iArr, long j) {
        return (substituteA(i, iArr, j >>> 48) << 32) | (((j & 65535) << 48) | (j >> 16) & 65535) | (i + 1 ^ ((j >>> 48) ^ ((j >> 32) & 65535))) << 16;
    }

    /**
     * The new words are, in order: old fourth ^ substituteA(old first) ^ (i + 1), substituteA(old
     * first), old second, and old third.
     */
    private static long encryptRoundA(int i, int[] iArr, long j) {
        long j2 = j & 65535;
        long substituteA = substituteA(i, iArr, j >>> 48);
        long j3 = (j2 ^ substituteA) ^ (i + 1);
        long substituteA2 = substituteA(i, iArr, j >>> 48);
        long j4 = 65535;
        return (substituteA2 << 32) | (j3 << 48) | (((j >> 32) & 65535) << 16) | (j4 & (j >> 16));
    }
}
