/*
 * Starts a download of an offline package and reports its progress to the caller. It calls
 * onStart, stores the start time in apkInfo and reports state 1, then passes the package URL,
 * apkInfo and the app name down the r builder chain with an anonymous m listener. The listener's c
 * override treats status -3 as success; any other status, or the a override, calls onError and
 * sends a failure report.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache.CacheStatsReporter;
import com.kwad.sdk.apk.ApkInfo;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

public final class OfflinePackageDownloader {

    public interface DownloadCallback {
        void onSuccess(ApkInfo apkInfo);

        void onError(ApkInfo apkInfo);

        void onStart(ApkInfo apkInfo);
    }

    public static void download(final ApkInfo apkInfo, @NonNull final DownloadCallback callback) {
        LogManager.d(Decryptor.decrypt2(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 190) + apkInfo.packageUrl);
        
        callback.onStart(apkInfo);
        // Stores a timestamp, not a size. It must come before reportHybridLoadState and any
        // failure report, because those subtract it from the current time.
        apkInfo.setSize(System.currentTimeMillis());
        CacheStatsReporter.reportHybridLoadState(apkInfo, 1);

        r.ac(ContextHelper.getApplication2());
        r.wV();
        r.ba(apkInfo.packageUrl)
                .f(apkInfo)
                .aY(apkInfo.appName)
                .bd(true)
                .a(new m() {
                    @Override
                    public final void c(a_2 task) {
                        super.c(task);

                        if (task.vW() == -3) {
                            // Any status other than -3 counts as an error, and the reason is the
                            // prefix plus the status: -1 gives the prefix followed by "-1".
                            callback.onSuccess(apkInfo);
                        } else {
                            callback.onError(apkInfo);
                            CacheStatsReporter.reportHybridLoadFailure(apkInfo, 0, 1, 
                                    new StringBuilder(Decryptor.decrypt2(new byte[]{}, 233)).append(task.vW()).toString());
                        }
                    }

                    @Override
                    public final void a(a_2 task, Throwable e) {
                        super.a(task, e);
                        CacheStatsReporter.reportHybridLoadFailure(apkInfo, 0, 1, e.getMessage());
                        // This path passes task.getTag() cast to ApkInfo rather than the captured
                        // apkInfo, and sends e.getMessage(), which may be null.
                        callback.onError((ApkInfo) task.getTag());
                    }
                }).start();
    }
}
