// Stand-in for the Kuaishou ad SDK's id cipher table (outside code): the cipher's byte substitution table. The SDK's
// table is not in the app; this one is computed: the multiplicative inverse in GF(2^8) followed by an affine map.
package com.kwad.components.core.e.codec;

final class SubstitutionTable {
    static final int[] VALUES = build();

    private SubstitutionTable() {
    }

    private static int[] build() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            int inv = i == 0 ? 0 : inverse(i);
            int b = inv;
            int s = b;
            for (int r = 0; r < 4; r++) {
                b = ((b << 1) | (b >>> 7)) & 0xff;
                s ^= b;
            }
            table[i] = s ^ 0x63;
        }
        return table;
    }

    private static int multiply(int a, int b) {
        int p = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                p ^= a;
            }
            a = (a & 0x80) != 0 ? ((a << 1) ^ 0x11b) & 0xff : a << 1;
            b >>>= 1;
        }
        return p;
    }

    private static int inverse(int a) {
        for (int x = 1; x < 256; x++) {
            if (multiply(a, x) == 1) {
                return x;
            }
        }
        return 0;
    }
}
