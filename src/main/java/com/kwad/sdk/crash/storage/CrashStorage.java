/*
 * Resolves the directories where crash files are kept. init records an app context and a directory
 * path from ContextUtils2. getBaseDir prefers that path; otherwise it builds a subdirectory of an
 * app data directory, found through a chain of context sources, and creates it if missing. Log,
 * dump and trace directories are fixed children of the base and are not created here.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ContextUtils2;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.codec.StringDecoder;

import java.io.File;

import app.crypto2.Decryptor;

/**
 * 崩溃采集文件的存储目录。
 */
public final class CrashStorage {

    /**
     * Both are set only by init; before init, getBaseDir falls back to the other context sources.
     */
    private static Context appContext;
    private static String customDir;

    public static File getBaseDir() {
        File file;
        // A non-empty stored path wins over every context source.
        if (!TextUtils.isEmpty(customDir)) {
            file = new File(customDir);
        } else {
            Context context = appContext;
            if (context == null) {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                // A reflection failure leaves context null, so getBaseDir returns null.
                try {
                    context = ReflectUtils.getApplicationContext();
                } catch (Throwable e) {
                    // 获取失败时按无上下文处理
                }
            }
            if (context != null) {
                file = new File(getDataDir(context),
                        StringDecoder.decode(new byte[]{}, 185));
            } else {
                file = null;
            }
        }
        if (file != null && !file.exists()) {
            // mkdir creates only the last level and its result is ignored, so the parent directory
            // must already exist.
            file.mkdir();
        }
        return file;
    }

    /**
     * Like the dump and trace getters, this only builds the path; callers can create it with
     * ensureDirExists.
     */
    public static File getLogDir() {
        return new File(getBaseDir(),
                Decryptor.decrypt2(new byte[]{}, 132));
    }

    public static File getDumpDir() {
        return new File(getBaseDir(),
                Decryptor.decrypt2(new byte[]{}, 100));
    }

    public static File getTraceDir() {
        return new File(getBaseDir(),
                Decryptor.decrypt2(new byte[]{}, 88));
    }

    private static File getDataDir(Context context) {
        File dataDir = null;
        // On API 29 and up, the app's external files directory is used when available.
        if (Build.VERSION.SDK_INT >= 29 && context.getExternalFilesDir(null) != null) {
            dataDir = new File(context.getExternalFilesDir(null).getAbsolutePath());
        } else {
            // Otherwise, use Context.getDataDir on API 24 and up, else a path built from the
            // system data directory and the package name. If that path is missing, a second fixed
            // prefix with the package name is used, and it is not checked.
            if (Build.VERSION.SDK_INT >= 24) {
                dataDir = context.getDataDir();
            }
            if (dataDir == null) {
                dataDir = new File(Environment.getDataDirectory().getPath()
                        + Decryptor.decrypt2(new byte[]{}, 16) + context.getPackageName());
                if (!dataDir.exists()) {
                    dataDir = new File(
                            new StringBuilder(Decryptor.decrypt2(new byte[]{}, 43))
                                    .append(context.getPackageName()).toString());
                }
            }
        }
        return dataDir;
    }

    /**
     * 保存app上下文，并设置存储基本目录
     *
     * @param context   app上下文
     * @param customDir 存储基本目录，随后由配置值覆盖
     */
    public static void init(@NonNull final Context context,
                            @Nullable final String customDir) {
        CrashStorage.appContext = context;
        CrashStorage.customDir = customDir;
        // The stored value is whatever getDirPath returns; if that is empty, getBaseDir uses the
        // context path instead.
        CrashStorage.customDir = ContextUtils2.getDirPath(context,
                Decryptor.decrypt2(new byte[]{}, 74));
    }

    /**
     * 创建文件Dir
     *
     * @param dir 文件
     * @return 文件是否存在
     */
    public static boolean ensureDirExists(File dir) {
        if (dir == null) {
            return false;
        }

        // True if the directory already existed or mkdirs created it along with missing parents;
        // false for null or a failed creation.
        return dir.exists() || dir.mkdirs();
    }
}
