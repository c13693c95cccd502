/*
 * download() runs on one shared single-thread executor, so downloads run one at a time in call
 * order. Each download writes the body to a .part file, reports whole-percent progress and renames
 * the file into place; any IOException deletes the part file and reports failure. After a finish,
 * the APK's package name is read and an ACTION_PACKAGE_ADDED receiver is registered. WATCHERS
 * keeps one receiver per package, so a newer download of the same package replaces the older
 * watcher. Listener calls come from the executor thread, except onInstalled, which comes from the
 * receiver on the main thread.
 */
package app.jalsavo.sdk.core.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.jalsavo.sdk.core.FileUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an advertised APK to {@link FileUtils#getApkFile}, reporting start, progress (percent),
 * finish or failure, and reports the install once the package manager announces the package.
 */
public final class DownloadManager2 {

    public interface DownloadListener2 {
        void onDownloading(int progress, String url);

        void onDownloadFinish(String url);

        void onDownloadStart(String url);

        void onDownloadFailed(String errorMsg, String url);

        void onInstalled(String packageName, String url);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Map<String, BroadcastReceiver> WATCHERS = new HashMap<>();

    private DownloadManager2() {
    }

    public static void download(Context context, String url, DownloadListener2 listener) {
        // The application context keeps the background job and the long-lived receiver from
        // referencing an activity.
        final Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            listener.onDownloadStart(url);
            File target = FileUtils.getApkFile(app, url);
            // The target file only appears once the whole body has been written and renamed.
            File part = new File(target.getPath() + ".part");
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                long done = 0;
                int reported = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // With an unknown length (-1) progress stays 0. Otherwise 3 MB of 10 MB
                        // gives 30.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Progress is reported only when the whole percent changes, so a download
                        // makes at most 101 progress calls rather than one per 8 KB chunk.
                        if (percent != reported) {
                            reported = percent;
                            listener.onDownloading(percent, url);
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
            } catch (IOException e) {
                part.delete();
                listener.onDownloadFailed(e.getMessage(), url);
                return;
            }
            listener.onDownloadFinish(url);
            // This runs after onDownloadFinish. An unreadable archive yields an empty name, and
            // then no watcher is registered.
            watchInstall(app, FileUtils.getPackageNameFromFile(app, target), url, listener);
        });
    }

    private static void watchInstall(Context context, String packageName, String url, DownloadListener2 listener) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Uri data = intent.getData();
                if (data != null && data.getSchemeSpecificPart().equals(packageName)) {
                    synchronized (WATCHERS) {
                        // Ignores an event that reaches a watcher already replaced by a newer
                        // download of the same package, so only the latest listener hears of the
                        // install.
                        if (WATCHERS.get(packageName) != this) {
                            return;
                        }
                        WATCHERS.remove(packageName);
                        // Removing and unregistering inside the lock, before the listener is
                        // called, means each watcher reports one install at most.
                        c.unregisterReceiver(this);
                    }
                    listener.onInstalled(packageName, url);
                }
            }
        };
        synchronized (WATCHERS) {
            // put returns the previous watcher for this package, which is unregistered before the
            // new one is registered.
            BroadcastReceiver old = WATCHERS.put(packageName, receiver);
            if (old != null) {
                context.unregisterReceiver(old);
            }
            context.registerReceiver(receiver, filter);
        }
    }
}
