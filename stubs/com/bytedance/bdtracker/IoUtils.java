/* Stand-in for the ByteDance AppLog IO helpers (no registry serves the SDK). */
package com.bytedance.bdtracker;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
