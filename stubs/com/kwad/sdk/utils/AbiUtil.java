// Stand-in for the Kuaishou ad SDK's ABI check (outside code): is this process 64-bit ARM.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class AbiUtil {
    private AbiUtil() {
    }

    public static boolean isArm64(Context context) {
        if (!Process.is64Bit()) {
            return false;
        }
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        return abis.length > 0 && abis[0].startsWith("arm64");
    }
}
