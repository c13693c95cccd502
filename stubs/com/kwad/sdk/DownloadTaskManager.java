// Stand-in for the Kuaishou ad SDK's app-download manager (outside code): it starts app downloads (DownloadTask)
// through the bundled file downloader, keeps them by id, cancels them, and tells its listener (the download
// notifications, set at SDK init) of each task's start, progress, end and failure on the main thread. A finished
// download's ad goes to the install tips.
package com.kwad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.install.InstallTipsManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private JsonConverter listener;

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, JsonConverter listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    // Downloads params.mFileUrl to params.filePath; the ad (may be null) is kept for the install tips.
    public int startDownload(DownloadParams params, AdTemplate adTemplate) {
        int id = params.mTaskId != 0 ? params.mTaskId : params.mFileUrl.hashCode();
        DownloadTask running = tasks.get(id);
        if (running != null && !running.isCompleted()) {
            return id;
        }
        if (adTemplate != null) {
            DownloadParamsCache.getInstance().putAdTemplate(params.mDownloadid, adTemplate);
        }
        final DownloadTask task = new DownloadTask(id, params.filePath, params);
        task.downloadEnablePause = params.downloadEnablePause;
        tasks.put(id, task);
        task.download = r.ba(params.mFileUrl).aY(params.filePath).f(params).bd(true).a(new m() {
            @Override
            public void b(a_2 download, long soFarBytes, long totalBytes) {
                post(task, false);
            }

            @Override
            public void c(a_2 download) {
                post(task, true);
            }

            @Override
            public void a(a_2 download, Throwable error) {
                post(task, false);
            }
        });
        if (listener != null) {
            listener.loadAppIcon(task);
            listener.showProgressNotification(task, true);
        }
        task.download.start();
        return id;
    }

    public void cancel(int id) {
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.download.pause();
        }
        if (listener != null) {
            listener.cancelNotification(id);
        }
    }

    private void post(final DownloadTask task, final boolean ended) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || tasks.get(task.getId()) != task) {
                    return;
                }
                int status = task.download.vW();
                if (status == a_2.STATUS_COMPLETED && ended) {
                    listener.showCompleteNotification(task);
                    AdTemplate adTemplate = DownloadParamsCache.getInstance()
                            .getAdTemplate(((DownloadParams) task.getTag()).mDownloadid);
                    if (adTemplate != null) {
                        InstallTipsManager.getInstance().addTemplate(adTemplate);
                    }
                } else if (status == a_2.STATUS_ERROR || status == a_2.STATUS_PAUSED) {
                    listener.showStatusNotification(task);
                } else if (status == a_2.STATUS_RUNNING) {
                    listener.showProgressNotification(task, false);
                }
            }
        });
    }
}
