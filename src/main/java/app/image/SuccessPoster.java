/*
 * Runnable that hands a decoded bitmap to a DiskLoadTask's listener on whatever thread runs it,
 * printing anything the listener throws instead of propagating it.
 */
package app.image;

import android.graphics.Bitmap;

public class SuccessPoster implements Runnable {
    private final DiskLoadTask task;
    private final Bitmap bitmap;

    public SuccessPoster(DiskLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            task.callback.onLoadSuccess(task.url, bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
