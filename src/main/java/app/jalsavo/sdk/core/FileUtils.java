/*
 * Maps a download URL to a fixed APK path and wraps the package-manager queries the download flow
 * needs: whether a package is installed, its launch intent, and an archive's package name.
 * getApkFile names each file after the URL's MD5, so downloading the same URL again writes to the
 * same file.
 */
package app.jalsavo.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/** Where the SDK keeps downloaded APKs, and what it asks the package manager about them. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The file an APK downloaded from {@code url} is stored in (null for an empty url). */
    public static File getApkFile(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Uses the app's external files directory and falls back to internal storage when the
        // external one is unavailable and comes back null.
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        dir.mkdirs();
        // The file name is the URL's hex MD5 digest, so equal URLs always map to the same file.
        return new File(dir, md5(url) + ".apk");
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 requests no extra data; only whether NameNotFoundException is thrown
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isValidApk(Context context, String path) {
        return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    public static String getPackageNameFromFile(Context context, File apk) {
        // getPackageArchiveInfo parses the file on disk without installing it. An incomplete or
        // non-APK file gives null, and an empty name is returned.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        return info != null ? info.packageName : "";
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x restores the leading zeros that BigInteger drops, so the digest is always 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If hashing fails, the name falls back to the decimal hash code, which may carry a
            // minus sign.
            return String.valueOf(text.hashCode());
        }
    }
}
