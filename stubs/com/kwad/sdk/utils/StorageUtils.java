// Stand-in for the Kuaishou ad SDK's storage helper (outside code): the disk-cache folder.
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    private StorageUtils() {
    }

    public static File getDiskCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "ksadsdk_disk");
        dir.mkdirs();
        return dir;
    }
}
