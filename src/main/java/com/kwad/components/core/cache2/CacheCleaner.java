/*
 * Schedules a one-off cleanup, ten seconds after the call, of files in a subdirectory of the app's
 * data directory whose names match a fixed prefix and suffix. scheduleCleanup captures the current
 * time before scheduling, and the delayed task passes it through cleanStaleFiles into
 * deleteStaleFiles. That method keeps the newest matching file and any file modified at or after
 * the captured time. The single instance lives in a nested holder class.
 */
package com.kwad.components.core.cache2;

import android.content.Context;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.TaskExecutor;
import com.strings.codec.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

import app.crypto2.Decryptor;

public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static CacheCleaner getInstance() {
        return InstanceHolder.getInstance();
    }

    private static File getCacheDir(Context context) {
        // The subdirectory name is decrypted at each call and resolved relative to the
        // application's data directory.
        return new File(context.getApplicationInfo().dataDir, Decryptor.decrypt(new byte[]{}, 106));
    }

    public final void scheduleCleanup(final Context context) {
        // The time is captured on the calling thread, so files written during the ten-second delay
        // are newer than the cutoff and survive.
        final long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    cleanStaleFiles(CacheCleaner.this, context, currentTimeMillis);
                } catch (Throwable th) {
                    // Any failure is only logged, so nothing propagates out of the scheduled task.
                    LogManager.printStackTraceOnly(th);
                }
            }
        }, 10L, TimeUnit.SECONDS);
    }

    private void deleteStaleFiles(Context context, long maxLastModified) {
        File[] files = CacheCleaner.getCacheDir(context).listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(StringDecoder.decode(new byte[]{}, 10)) && name.endsWith(StringDecoder.decode(new byte[]{}, 118));
            }
        });
        // listFiles returns null when the directory is missing or unreadable; an empty match also
        // means there is nothing to delete.
        if (files == null || files.length <= 0) {
            return;
        }
        // 只保留最新的文件，删除修改时间早于它（且早于调度时间）的文件
        long latestModified = 0;
        for (File file : files) {
            latestModified = Math.max(latestModified, file.lastModified());
        }
        // The cutoff is the earlier time. For example, captured 1000 and newest file 800 give
        // cutoff 800, so the newest file is kept because 800 < 800 is false.
        long minTime = Math.min(maxLastModified, latestModified);
        for (File file : files) {
            // The file may have vanished since it was listed, and a failed delete is ignored.
            if (file.exists() && file.lastModified() < minTime) {
                file.delete();
            }
        }
    }

    public static void cleanStaleFiles(CacheCleaner cacheCleaner, Context context, long timeMillis) {
        cacheCleaner.deleteStaleFiles(context, timeMillis);
    }

    public static final class InstanceHolder {
        /**
         * The instance is created once, when the holder class is first initialized by getInstance.
         */
        private static final CacheCleaner INSTANCE = new CacheCleaner();

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }

    }
}
