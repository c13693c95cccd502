/*
 * Sets the dialog's status label to the failure text, which the container click checks before
 * restarting the download.
 */
package app.jalsavo.ui.dialog;

public class FailedRunnable implements Runnable {

    public final DownloadCallback callback;

    public FailedRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.statusText.setText("下载失败");
    }
}
