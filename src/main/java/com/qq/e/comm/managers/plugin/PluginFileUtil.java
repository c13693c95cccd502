/*
 * Lays out the plugin's private storage and keeps it in step with the SDK version. Paths hang off
 * a main directory from Context.getDir, named by mainDirName, plus a separate secondary directory.
 * Names come from Decryptor.decrypt2 or StringDecoder.decode, and the two top-level names get a
 * process suffix when the class loads. refreshPluginIfVersionChanged reads a version file with
 * readFileText, rewrites it with writeStringToFile and then calls clearOldPluginFiles, which
 * empties directories through deleteRecursively. moveFile renames a file or falls back to
 * copyStreamToFile, then can mark library files read-only.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.strings.decode.StringDecoder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.crypto2.Decryptor;

public class PluginFileUtil {

    /**
     * Computed once at class load from whatever ProcessNameHelper.processNameCache holds at that
     * moment; if getCurrentProcessName has not yet filled the cache, the name carries no suffix
     * for the rest of the process.
     */
    public static String mainDirName = ProcessNameHelper
            .appendProcessSuffix(Decryptor.decrypt2(new byte[]{}, 251));


    /**
     * Follows the same load-time rule as mainDirName, so the two top-level directories get a
     * process suffix together or not at all.
     */
    public static String secondaryDirName = ProcessNameHelper
            .appendProcessSuffix(Decryptor.decrypt2(new byte[]{}, 20));

    /**
     *
     * 插件主目录
     */
    public static File getMainDir(Context contextWrapper){
        // Context.getDir creates the directory if needed; the subdirectory getters below only
        // build File objects and create nothing on disk.
        return contextWrapper.getDir(mainDirName, Context.MODE_PRIVATE);
    }

    public static File getAuxDir(Context context) {
        return new File(getMainDir(context), Decryptor.decrypt2(new byte[]{}, 174));
    }

    public static File getTempDir(Context context) {
        return new File(getMainDir(context), Decryptor.decrypt2(new byte[]{}, 71));
    }

    public static File getDataDir(Context context) {
        return new File(getMainDir(context), StringDecoder.decode(new byte[]{}, 101));
    }

    public static File getLogDir(Context context) {
        return new File(getMainDir(context), StringDecoder.decode(new byte[]{}, 133));
    }

    public static File getBackupDir(Context context) {
        return new File(getMainDir(context), StringDecoder.decode(new byte[]{}, 154));
    }

    public static File getSecondaryDir(Context context) {
        return context.getDir(secondaryDirName, Context.MODE_PRIVATE);
    }

    /**
     *
     * 版本不一致时写入新版本号并清理旧文件
     *
     */
    public static void refreshPluginIfVersionChanged(Context contextWrapper) {
        try {
            // readFileText returns null for a missing file, so a first run never matches the
            // current version and goes on to write it and clear old files.
            File file = new File(getMainDir(contextWrapper), Decryptor.decrypt2(new byte[]{}, 24));
            String version = readFileText(file);
            if (TextUtils.equals(version, SDKStatus.getSDKVersion())) {
                return;
            }
            // The new version is written before cleanup, and clearOldPluginFiles catches its own
            // errors, so a failed or skipped cleanup is not retried on the next start.
            writeStringToFile(SDKStatus.getSDKVersion(), file);
            clearOldPluginFiles(contextWrapper);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     *
     * 清理老版本插件残留
     *
     */
    public static void clearOldPluginFiles(Context contextWrapper) {
        try {
            File mainDir = getMainDir(contextWrapper);
            // While this marker file exists, cleanup is skipped even after a version change.
            File markerFile = new File(mainDir, Decryptor.decrypt2(new byte[]{}, 95));
            if (markerFile.exists()) {
                return;
            }
            // Passing false keeps the directory itself and removes only its contents.
            deleteRecursively(getSecondaryDir(contextWrapper), false);
            File subDir = new File(mainDir, StringDecoder.decode(new byte[]{}, 102));
            deleteRecursively(subDir, false);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     *
     * 递归删除目录
     *
     */
    public static void deleteRecursively(File dir, boolean deleteSelf) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error, which ends the call with nothing deleted.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Children are removed before their parent so each directory is empty when it is deleted;
        // delete results are ignored, so anything left behind goes unreported.
        for (File f : files) {
            if (f.isDirectory()) {
                deleteRecursively(f, true);
            } else {
                f.delete();
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    public static String getPluginLibName() {
        return StringDecoder.decode(new byte[]{}, 236);
    }

    public static String getConfigName() {
        return StringDecoder.decode(new byte[]{}, 124);
    }

    /**
     *
     * 写文件
     *
     */
    public static void writeStringToFile(String text, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 85));
        }
        // Missing parent directories are created first; the mkdirs result is not checked, so a
        // failure surfaces as the FileOutputStream error.
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStreamWriter writer = null;
        try {
            // FileOutputStream truncates an existing file, so the text replaces the old contents
            // rather than appending.
            writer = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode(new byte[]{}, 182));
            writer.write(text);
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     *
     * 读文件
     *
     */
    public static String readFileText(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringDecoder.decode(new byte[]{}, 106)));
            StringBuilder content = new StringBuilder();
            String line;
            // readLine strips line terminators and the lines are joined with no separator, so a
            // file holding 1.0 followed by a newline reads back as 1.0; an existing empty file
            // gives an empty string, not null.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            return content.toString();
        } catch (IOException e) {
            throw e;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     *
     * 移动文件
     *
     */
    public static boolean moveFile(File srcFile, File destFile, Context context, boolean isLibFile) {
        if (srcFile == null || destFile == null || !srcFile.exists()) {
            return false;
        }
        // renameTo can fail, for example across file systems; the copy fallback then leaves
        // srcFile in place.
        boolean result = srcFile.renameTo(destFile);
        if (!result) {
            // rename失败了
            try {
                // 尝试copy
                result = copyStreamToFile(new FileInputStream(srcFile), destFile);
                if (isLibFile) {
                    // The read-only step runs only if the copy succeeded, and its result then
                    // decides the return value.
                    result = result && makeReadOnlyForTargetSdk(destFile, context);
                }
            } catch (Throwable e) {
                // Covers failing to open the source stream and any exception copyStreamToFile
                // rethrows after logging.
                result = false;
            }
        } else {
            // rename成功了
            if (isLibFile) {
                // After a successful rename the result rests only on the read-only step, which
                // reports true when it does not apply.
                result = makeReadOnlyForTargetSdk(destFile, context);
            }
        }
        return result;
    }

    /**
     *
     * 复制文件
     *
     */
    public static boolean copyStreamToFile(InputStream is, File dest) throws Throwable {
        if (is == null || dest == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            File dir = dest.getParentFile();
            if (dir != null && !dir.exists()) {
                // A parent that cannot be created is logged and reported as false rather than
                // thrown.
                if (!dir.mkdirs()) {
                    GDTLogger.e(Decryptor.decrypt2(new byte[]{}, 49) + dir.getAbsolutePath());
                    return false;
                }
            }
            // A destination left read-only by makeReadOnlyForTargetSdk would refuse the overwrite;
            // for a file that does not exist yet, canWrite is false and setWritable has no effect.
            if (!dest.canWrite()) {
                dest.setWritable(true);
            }
            fos = new FileOutputStream(dest);
            byte[] buf = new byte[16384];
            int size;
            // Copies in 16 KiB chunks until read returns -1 at end of stream.
            while ((size = is.read(buf)) > 0) {
                fos.write(buf, 0, size);
            }
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 63), e);
            throw e;
        } finally {
            // Both streams are closed here, including the input the caller passed in, so callers
            // must not reuse it.
            closeQuietly(is);
            closeQuietly(fos);
        }
    }

    /**
     * 设备与 targetSdk 均 >= 34 时将文件设为只读
     */
    public static boolean makeReadOnlyForTargetSdk(File file, Context context) {
        // Android 14 (API 34) rejects writable files loaded as dynamic code for apps targeting
        // that level, so the file is locked only when both the device and the target level reach
        // 34.
        if (Build.VERSION.SDK_INT >= 34 && context != null
                && context.getApplicationInfo() != null
                && context.getApplicationInfo().targetSdkVersion >= 34) {
            return file.setReadOnly();
        }
        // Returning true when the rule does not apply lets moveFile treat the step as passed.
        return true;
    }

    /**
     * Close exceptions are swallowed, so a finally block does not replace the main result or
     * exception with one thrown by close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
