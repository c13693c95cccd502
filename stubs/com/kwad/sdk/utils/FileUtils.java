// Stand-in for the Kuaishou ad SDK's file checks (outside code).
package com.kwad.sdk.utils;

import android.text.TextUtils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static void delete(File file) {
        ContextUtils2.deleteRecursively(file);
    }

    // A cached video is done when its file is there and not empty.
    public static boolean isVideoCacheDone(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }
}
