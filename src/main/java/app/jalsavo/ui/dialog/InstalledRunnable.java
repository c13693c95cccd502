/*
 * Updates the dialog on the UI thread after an install event: full progress, an open or install
 * label based on the dialog's packageName, and apkUrl taken from the dialog's own videoData, so
 * later clicks open or install the app.
 */
package app.jalsavo.ui.dialog;

import app.jalsavo.sdk.core.FileUtils;

public class InstalledRunnable implements Runnable {
    public final DownloadCallback callback;

    public InstalledRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.progressBar.setProgress(100);
        if (FileUtils.isPackageInstalled(callback.dialog.getContext(), callback.dialog.packageName)) {
            callback.dialog.statusText.setText("打开");
        } else {
            callback.dialog.statusText.setText("安装");
        }
        callback.dialog.apkUrl = callback.dialog.videoData.getApkUrl();
    }
}
