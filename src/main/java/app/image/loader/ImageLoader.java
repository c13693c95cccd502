/*
 * Turns each load call of ImageLoaderApi into a Glide request. into() builds a drawable request
 * bound to the ImageView, and bitmap() builds an asBitmap request bound to the context, whose
 * result goes to a callback as a UiState. Both pass through sized(), which converts dp sizes and
 * corner radii to pixels and adds an override size or a RoundedCorners transform only for positive
 * values. Every load method returns true as soon as its request is started. requestSize and
 * displayOption are accepted but never read.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.events.Callback2;
import app.events.UiState;

/**
 * Entry to Glide: the request manager for a context or a view, and the image loader ImageLoader2 delegates to.
 * Sizes are in dp (0 keeps the source size); Glide has no blur, so blur levels are not applied.
 */
public class ImageLoader implements ImageLoaderApi {

    /**
     * The cast holds only when Glide hands back an ImageRequests; any other RequestManager makes
     * it throw ClassCastException.
     */
    public static ImageRequests with(Context context) {
        return (ImageRequests) Glide.with(context);
    }

    public static ImageRequests with(View view) {
        return (ImageRequests) Glide.with(view);
    }

    /**
     * Returns the plain RequestManager without the ImageRequests cast, for callers that need no
     * typed requests.
     */
    public static RequestManager getRequestManager(View view) {
        return Glide.with(view);
    }

    /**
     * Rounds to the nearest pixel: 13 dp at density 1.5 is 19.5, which becomes 20.
     */
    private static int px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static <T> RequestBuilder<T> sized(Context context, RequestBuilder<T> request, int widthDp, int heightDp, int cornerRadius) {
        // Both sides must be positive for an override. A 100 by 0 request keeps the source size,
        // as does 0 by 0.
        if (widthDp > 0 && heightDp > 0) {
            request = request.override(px(context, widthDp), px(context, heightDp));
        }
        // The radius is also in dp, so 8 at density 2 rounds the corners by 16 px.
        if (cornerRadius > 0) {
            request = request.transform(new RoundedCorners(px(context, cornerRadius)));
        }
        return request;
    }

    private static boolean into(ImageView imageView, Object model, int widthDp, int heightDp, int cornerRadius) {
        Context context = imageView.getContext();
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, so the
        // request is cancelled along with it. into(imageView) replaces any earlier request on the
        // same view.
        sized(context, Glide.with(imageView).load(model), widthDp, heightDp, cornerRadius).into(imageView);
        return true;
    }

    private static boolean bitmap(Context context, Object model, int widthDp, int heightDp, Callback2<UiState<Bitmap>> callback) {
        // This request is bound to the context rather than to a view. Corners are never rounded
        // here, because the radius is passed as 0.
        sized(context, Glide.with(context).asBitmap().load(model), widthDp, heightDp, 0).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.accept(UiState.Companion.createWithPayload(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the callback gets a state carrying the model as text and no payload.
                callback.accept(new UiState<>(UiState.Companion.activeState(), String.valueOf(model), null));
            }

            // The target never holds on to the bitmap, so clearing it has nothing to drop.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return true;
    }

    @Override
    public boolean loadFast(@NonNull ImageView imageView, @NonNull Object model, int widthDp, int heightDp, int blurLevel, int cornerRadius) {
        return into(imageView, model, widthDp, heightDp, cornerRadius);
    }

    @Override
    public boolean loadSized(@NonNull ImageView imageView, @NonNull Object model, int widthDp, int heightDp, int padding, int cornerRadius) {
        // Padding is applied as given, in pixels, not converted from dp like the sizes.
        imageView.setPadding(padding, padding, padding, padding);
        return into(imageView, model, widthDp, heightDp, cornerRadius);
    }

    @Override
    public boolean loadWithTransform(@NonNull ImageView imageView, @NonNull Object model, int widthDp, int heightDp, int blurLevel, int cornerRadius, int displayOption) {
        return into(imageView, model, widthDp, heightDp, cornerRadius);
    }

    @Override
    public boolean preloadBitmap(@NonNull Context context, @NonNull Object model, int widthDp, int heightDp, @NonNull Callback2<UiState<Bitmap>> onLoaded) {
        return bitmap(context, model, widthDp, heightDp, onLoaded);
    }

    @Override
    public boolean loadWithCallback(@NonNull Context context, @NonNull Object model, int widthDp, int heightDp, int requestSize, @NonNull Callback2<UiState<Bitmap>> onLoaded) {
        // requestSize is ignored, so this behaves exactly like loadBitmap.
        return bitmap(context, model, widthDp, heightDp, onLoaded);
    }

    @Override
    public boolean loadBitmap(@NonNull Context context, @NonNull Object model, int widthDp, int heightDp, @NonNull Callback2<UiState<Bitmap>> callback) {
        return bitmap(context, model, widthDp, heightDp, callback);
    }
}
