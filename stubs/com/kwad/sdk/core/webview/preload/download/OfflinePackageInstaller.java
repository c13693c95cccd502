// Stand-in for the Kuaishou ad SDK's H5 offline-package installer (outside code): unpacks a downloaded package (a zip
// at the package's download path, checked against its MD5 when it has one) into the package's folder, where the web
// resource loader reads its manifest and files, and marks the package installed.
package com.kwad.sdk.core.webview.preload.download;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache.OfflineFileUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;

public final class OfflinePackageInstaller {
    private OfflinePackageInstaller() {
    }

    public static boolean install(Context context, ApkInfo info) {
        String packagePath = info.appName;
        String installDir = OfflineFileUtils.getSubFilePath(context, info.iconUrl);
        if (TextUtils.isEmpty(packagePath) || TextUtils.isEmpty(installDir)) {
            return false;
        }
        File packageFile = new File(packagePath);
        if (!packageFile.isFile()) {
            return false;
        }
        if (!TextUtils.isEmpty(info.md5) && !info.md5.equalsIgnoreCase(HashUtils.getFileMd5(packagePath))) {
            packageFile.delete();
            return false;
        }
        File dir = new File(installDir);
        FileUtils.delete(dir);
        try {
            dir.mkdirs();
            OfflineFileUtils.unzip(context, packagePath, installDir);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            FileUtils.delete(dir);
            return false;
        }
        packageFile.delete();
        info.installed = true;
        return true;
    }
}
