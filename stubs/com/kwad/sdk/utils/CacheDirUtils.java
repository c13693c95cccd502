// Stand-in for the Kuaishou ad SDK's cache-folder helper (outside code).
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;

public final class CacheDirUtils {
    private CacheDirUtils() {
    }

    public static String getCacheDirPath(Context context) {
        File dir = new File(context.getCacheDir(), "ksadsdk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
