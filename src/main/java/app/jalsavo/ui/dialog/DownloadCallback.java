/*
 * Receives download events and forwards those for the dialog's current APK to the views. Each
 * handler drops events whose URL is empty or differs from the APK URL of the dialog's videoData.
 * It then posts a small Runnable on the status label, so the views are changed on the UI thread.
 * Start events are ignored.
 */
package app.jalsavo.ui.dialog;

import android.text.TextUtils;

import app.util2.LogUtils;
import app.jalsavo.sdk.core.ad.AdInfo2;
import app.jalsavo.sdk.core.ad.DownloadManager2;

public class DownloadCallback implements DownloadManager2.DownloadListener2 {
    public final ApkDownloadDialog dialog;
    /**
     * The item passed to setData; FinishRunnable takes its APK URL when it marks the file ready.
     */
    public final AdInfo2 videoData;

    public DownloadCallback(ApkDownloadDialog dialog, AdInfo2 videoData) {
        this.dialog = dialog;
        this.videoData = videoData;
    }

    @Override
    public void onDownloading(int progress, String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.equals(dialog.videoData.getApkUrl())) {
            LogUtils.debug("JalsaVoDialog", "progress->" + progress);
            // Posting runs the view update on the UI thread, whichever thread reports the
            // progress.
            dialog.statusText.post(new ProgressRunnable(this, progress));
        }
    }

    @Override
    public void onDownloadFinish(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.equals(dialog.videoData.getApkUrl())) {
            dialog.statusText.post(new FinishRunnable(this));
        }
    }

    @Override
    public void onDownloadStart(String url) {

    }

    @Override
    public void onDownloadFailed(String errorMsg, String url) {
        LogUtils.debug("JalsaVoDialog", "errorMsg->" + errorMsg);
        if (TextUtils.isEmpty(url)) return;
        if (url.equals(dialog.videoData.getApkUrl())) {
            dialog.statusText.post(new FailedRunnable(this));
        }
    }

    @Override
    public void onInstalled(String packageName, String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.equals(dialog.videoData.getApkUrl())) {
            dialog.statusText.post(new InstalledRunnable(this));
        }
    }
}
