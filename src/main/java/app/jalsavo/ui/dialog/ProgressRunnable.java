/*
 * Shows one download progress value on the UI thread, on the bar and as a percent label. For
 * example, 42 sets the bar to 42 and the label to "42%".
 */
package app.jalsavo.ui.dialog;

public class ProgressRunnable implements Runnable {
    public final DownloadCallback downloadCallback;
    public final int progress;

    public ProgressRunnable(DownloadCallback downloadCallback, int i) {
        this.downloadCallback = downloadCallback;
        progress = i;
    }

    @Override
    public void run() {
        downloadCallback.dialog.progressBar.setProgress(progress);
        downloadCallback.dialog.statusText.setText(progress + "%");
    }
}
