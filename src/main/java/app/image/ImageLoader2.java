/*
 * Singleton facade over the shared ImageLoader whose callback interface mirrors
 * ImageLoader.LoadListener. Each load method passes the request to ImageLoader.shared() and relays
 * success (url plus Bitmap) or failure (url plus error text) unchanged to the caller's
 * ImageLoadCallback.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.s.j.StringDecoder;

import app.log.base.SingletonBase;

public class ImageLoader2 extends SingletonBase {

    public interface ImageLoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String error);
    }

    private static final String encodedTag = StringDecoder.decode(new byte[]{}, 210);

    /**
     * Gets the single instance from SingletonBase.getInstance, keyed by this class; the cast works
     * only if that registry returns an ImageLoader2 for it.
     */
    public static ImageLoader2 shared() {
        return (ImageLoader2) SingletonBase.getInstance(ImageLoader2.class);
    }

    /**
     * The anonymous listener only forwards results, so a null callback2 throws a
     * NullPointerException when ImageLoader reports a result, not at call time.
     */
    public void loadImage(Context context, String url, ImageLoadCallback callback2) {
        ImageLoader.shared().loadImage(context, url, new ImageLoader.LoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback2.onLoadSuccess(url, bitmap);
            }

            @Override
            public void onLoadFail(String url, String error) {
                callback2.onLoadFail(url, error);
            }
        });
    }

    /**
     * Shortcut that passes type 2 to loadImageWithType.
     */
    public void loadBitmap(Context context, String url, ImageLoadCallback callback2) {
        loadImageWithType(context, url, 2, callback2);
    }

    public void loadImageWithType(Context context, String url, int type, ImageLoadCallback callback2) {
        ImageLoader.shared().loadImage(context, url, new ImageLoader.LoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback2.onLoadSuccess(url, bitmap);
            }

            @Override
            public void onLoadFail(String url, String error) {
                callback2.onLoadFail(url, error);
            }
        });
    }
}
