/*
 * Builds paths under a cache directory inside the app's files directory and creates that directory
 * on demand. It also reads a query parameter or a file name from a URL, and extracts a zip archive
 * into a directory. Before writing, the extraction checks each entry's canonical path against the
 * destination.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.utils.IoUtils;
import com.s.j.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.crypto2.Decryptor;

public final class OfflineFileUtils {

    public static String getFilePath(Context context, String fileName) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        // The null branch only applies when getCacheDir returns an empty string.
        return cacheDir + File.separator + fileName;
    }

    public static String getSuffixedFilePath(Context context, String urlSuffix) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        // The url-derived name gets a fixed suffix appended; nothing is created at that path.
        return cacheDir + File.separator + urlSuffix + StringDecoder.decode(new byte[]{}, 167);
    }

    public static String getSubFilePath(Context context, String fileSubDir) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + fileSubDir;
    }

    public static String getNestedFilePath(Context context, String subDir) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        // Points at a fixed file name inside subDir; subDir itself is not created here.
        return cacheDir + File.separator + subDir + File.separator + Decryptor.decrypt2(new byte[]{}, 47);
    }

    private static File getBaseDir(Context context) {
        File baseDir = context.getFilesDir();
        if (baseDir == null) {
            // Used only when getFilesDir returns null; the path is built from the package name.
            baseDir = new File(StringDecoder.decode(new byte[]{}, 42) + context.getPackageName() + Decryptor.decrypt2(new byte[]{}, 160));
        }
        return baseDir;
    }

    private static String getCacheDir(Context context) {
        String cacheDir = getBaseDir(context) + File.separator + StringDecoder.decode(new byte[]{}, 145);
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            // The directory is created as a side effect of every lookup, and the path is returned
            // whether or not mkdirs succeeds.
            dir.mkdirs();
        }
        return cacheDir;
    }

    public static File createCacheFile(Context context) throws IOException {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        // The directory must exist here, because createNewFile throws IOException when the parent
        // is missing.
        ensureDir(cacheDir);
        File cacheFile = new File(cacheDir, Decryptor.decrypt2(new byte[]{}, 71));
        if (!cacheFile.exists()) {
            // An existing file is returned as is, without being truncated.
            cacheFile.createNewFile();
        }
        return cacheFile;
    }

    public static String parseUrlParam(String url) {
        String value = "";
        try {
            // Gives null when the parameter is absent, and "" when parsing throws, for example on
            // a null url.
            value = Uri.parse(url).getQueryParameter(Decryptor.decrypt2(new byte[]{}, 162));
        } catch (Throwable e) {
            LogManager.e(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 67) + url);
        }
        return value;
    }

    public static String parseUrlFileName(String url) {
        String suffix = null;
        String fileName = "";
        try {
            // 解析文件名
            List<String> pathList = Uri.parse(url).getPathSegments();
            if (pathList != null && pathList.size() > 0) {
                suffix = pathList.get(pathList.size() - 1);
            }
            if (!TextUtils.isEmpty(suffix) && suffix.contains(Decryptor.decrypt2(new byte[]{}, 240))) {
                // Keeps the last path segment up to the first marker: if the marker is at index 3,
                // the first three characters are returned. The result is "" when there are no
                // segments or the marker is missing.
                fileName = suffix.substring(0, suffix.indexOf(Decryptor.decrypt2(new byte[]{}, 175)));
            }
        } catch (Throwable e) {
            LogManager.e(Decryptor.decrypt2(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 163) + url);
        }
        return fileName;
    }

    private static boolean isInsideDir(String dir, String name) throws IOException {
        String base = new File(dir + File.separator).getCanonicalPath();
        String target = new File(dir + File.separator + name).getCanonicalPath();
        // The trailing separator stops a sibling from matching: with base /a/b, the target /a/bc
        // fails, and a name of ../c resolves to /a/c and fails too.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    private static boolean ensureDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Entries are handled in archive order. Directory entries have their last character trimmed
     * and are created, except those whose names contain the marker. File entries get their parent
     * directories, and their contents replace any existing file, because FileOutputStream
     * truncates.
     */
    public static void unzip(Context context, String src, String dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(new FileInputStream(src));
        ZipEntry tempEntry;
        while ((tempEntry = zin.getNextEntry()) != null) {
            String name = tempEntry.getName();
            
            // 校验文件路径，防止文件越位
            if (!isInsideDir(dest, name)) {
                // Extraction stops at the first entry outside dest; entries already written stay
                // on disk.
                break;
            }
            
            if (tempEntry.isDirectory()) {
                if (!name.contains(StringDecoder.decode(new byte[]{}, 13))) {
                    name = name.substring(0, name.length() - 1);
                    File dir = new File(dest + File.separator + name);
                    dir.mkdirs();
                }
            } else {
                File destFile = new File(dest + File.separator + name);
                if (!destFile.exists()) {
                    destFile.getParentFile().mkdirs();
                    destFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int len;
                // ZipInputStream.read returns -1 at the end of the current entry, not of the whole
                // archive, so each file gets only its own bytes.
                while ((len = zin.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                IoUtils.closeQuietly(fos);
            }
        }

        IoUtils.closeQuietly(zin);
    }
}
