/*
 * Sends commands to DownloadService by starting it with an Intent whose integer extra selects the
 * action. 1 starts a download with a request, 2 pauses and 4 installs an APK from a given path,
 * and each call also carries the task id. Exceptions from building the intent or from startService
 * are caught, so callers get no sign of failure, and only startDownload prints the stack trace.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.LogManager;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class DownloadServiceLauncher {
    public static void pauseDownload(Context context, String taskId) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 138), Decryptor.decrypt(new byte[]{}, 97));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(Decryptor.decrypt(new byte[]{}, 148), 2);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 4), taskId);
            // Any failure here, such as startService throwing, is dropped without a log entry.
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void startDownload(Context context, String taskId, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(Decryptor.decrypt(new byte[]{}, 215), 1);
            intent.putExtra(Decryptor.decrypt(new byte[]{}, 79), taskId);
            // The request travels as an intent extra, so the service reads it back from the intent
            // it receives rather than from this call.
            intent.putExtra(Decryptor.decrypt(new byte[]{}, 81), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void installApk(Context context, String taskId, String apkPath) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 214));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(Decryptor.decrypt(new byte[]{}, 196), 4);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 116), taskId);
            // Unlike pause and start, this command carries a file path as well as the task id.
            intent.putExtra(StringDecoder.decode(new byte[]{}, 170), apkPath);
            context.startService(intent);
        } catch (Exception e) {
        }
    }
}
