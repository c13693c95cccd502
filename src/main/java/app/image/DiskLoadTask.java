/*
 * Background task that loads one stored image for one listener, using the file path that the
 * loader's disk map holds for the URL. When that file exists it is decoded with BitmapFactory, and
 * a non-null bitmap is wrapped in a SuccessPoster and posted to the main handler, so onLoadSuccess
 * runs on the UI thread. A missing file, or any Throwable while decoding, calls onLoadFail
 * directly on the worker thread running execute.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.strings.codec.StringDecoder;

import java.io.File;

import app.crypto2.Decryptor;
import app.task.Task;
import app.util2.LogUtils;
import app.util2.MainHandler;

public class DiskLoadTask extends Task {
    final ImageLoader outer;
    final String url;
    final ImageLoader.LoadListener callback;

    public DiskLoadTask(ImageLoader ctx, String url, ImageLoader.LoadListener callback) {
        this.outer = ctx;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The path is read from the shared LruCache on each use, and each get also marks that
        // entry as recently used.
        if (new File((String) ImageLoader.getDiskPaths(outer).get(url)).exists()) {
            try {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 60), Decryptor.decrypt2(new byte[]{}, 181) + ImageLoader.getDiskPaths(outer).get(url));
                Bitmap image = BitmapFactory.decodeFile((String) ImageLoader.getDiskPaths(outer).get(url));
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 73) + (image == null));

                // print out details
                int length = image.getByteCount();
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 170) + length + StringDecoder.decode(new byte[]{}, 149) + ImageLoader.formatFileSize(length));

                if (image != null) {
                    // run callbacks in UI thread
                    MainHandler.getMainHandler().post(new SuccessPoster(this, image));
                }

            } catch (Throwable outOfMemoryError) {
                callback.onLoadFail(url, StringDecoder.decode(new byte[]{}, 238));
                outOfMemoryError.printStackTrace();
            }
        } else {
            callback.onLoadFail(url, Decryptor.decrypt2(new byte[]{}, 217));
        }

    }
}
