/*
 * Downloads an image with one shared OkHttp client on OkHttp's own threads, decodes it with
 * BitmapFactory and posts the outcome to the main looper, so callbacks may touch views. Network
 * errors, unsuccessful replies and undecodable bytes all end in onFail.
 */
package app.jalsavo.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches an image of the download-ad SDK and hands the bitmap back on the main thread. */
public class ImageLoader {

    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is not kept. Each instance holds only a main-thread handler, while the client is
     * shared by all instances.
     */
    public ImageLoader(Context context) {
    }

    public void loadImage(String url, final ImageLoadCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(callback::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                // Try-with-resources closes the response and its stream on every path, including
                // an unsuccessful status.
                try (Response r = response; InputStream in = r.body().byteStream()) {
                    if (r.isSuccessful()) {
                        // decodeStream returns null for data it cannot decode, and that null then
                        // leads to onFail.
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } catch (IOException ignored) {
                }
                final Bitmap result = bitmap;
                mainHandler.post(() -> {
                    if (result != null) {
                        callback.onLoaded(result);
                    } else {
                        callback.onFail();
                    }
                });
            }
        });
    }
}
