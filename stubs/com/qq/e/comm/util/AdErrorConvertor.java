/* Stand-in for the Tencent GDT ad SDK error-code mapper (no registry serves the SDK). */
package com.qq.e.comm.util;

public class AdErrorConvertor {
    /** The code the stand-in SDK reports when no ad can be had. */
    public static final int NO_AD = 5004;

    public static AdError formatErrorCode(int code) {
        return new AdError(code, code == NO_AD ? "no ad" : "error " + code);
    }
}
