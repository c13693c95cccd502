// Stand-in for the Kuaishou ad SDK's package helpers (outside code): installed checks, launching an app, and
// handing a downloaded APK to the system installer.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

public final class PackageUtils {
    public interface Callback {
        void onSuccess();

        void onError(Throwable throwable);
    }

    public interface VerifyCallback {
        void onSuccess();

        void onError(Throwable throwable);
    }

    private PackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && PackageManagerUtils.getPackageInfo(context, packageName, 0) != null;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    // 1: installed, 0: not installed.
    public static int getAppState(Context context, String packageName) {
        return isAppInstalled(context, packageName) ? 1 : 0;
    }

    // An installed app whose label can be read.
    public static boolean canLoadAppName(Context context, String packageName) {
        PackageInfo info = PackageManagerUtils.getPackageInfo(context, packageName, 0);
        return info != null && info.applicationInfo != null
                && info.applicationInfo.loadLabel(context.getPackageManager()) != null;
    }

    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void installApk(String path, Callback callback) {
        try {
            startInstaller(path);
            callback.onSuccess();
        } catch (Throwable e) {
            callback.onError(e);
        }
    }

    // Checks that the file is a readable APK, then hands it to the installer.
    public static void verifyApk(String path, VerifyCallback callback) {
        try {
            Context context = ServiceProvider.getContext();
            if (context.getPackageManager().getPackageArchiveInfo(path, 0) == null) {
                throw new IllegalStateException("not an apk: " + path);
            }
            startInstaller(path);
            callback.onSuccess();
        } catch (Throwable e) {
            callback.onError(e);
        }
    }

    private static void startInstaller(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            throw new IllegalStateException("no file: " + path);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ServiceProvider.getContext().startActivity(intent);
    }
}
