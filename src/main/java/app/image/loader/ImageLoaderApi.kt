/*
 * Declares the loading calls that ImageLoader carries out through Glide. Three put an image into
 * an ImageView, and three deliver a Bitmap to a Callback2 wrapped in a UiState.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.events.Callback2
import app.events.UiState

/** Loads images into views or as bitmaps; sizes are in dp, 0 keeps the source size. */
interface ImageLoaderApi {
    fun loadFast(imageView: ImageView, model: Any, widthDp: Int, heightDp: Int, blurLevel: Int, cornerRadius: Int): Boolean

    fun loadSized(imageView: ImageView, model: Any, widthDp: Int, heightDp: Int, padding: Int, cornerRadius: Int): Boolean

    /**
     * In ImageLoader the Boolean is true as soon as the request is started. Success or failure of
     * the load only arrives through the callback.
     */
    fun preloadBitmap(context: Context, model: Any, widthDp: Int, heightDp: Int, onLoaded: Callback2<UiState<Bitmap?>>): Boolean

    fun loadWithCallback(
        context: Context, model: Any, widthDp: Int, heightDp: Int, requestSize: Int,
        onLoaded: Callback2<UiState<Bitmap?>>
    ): Boolean

    fun loadWithTransform(
        imageView: ImageView, model: Any, widthDp: Int, heightDp: Int, blurLevel: Int, cornerRadius: Int,
        displayOption: Int
    ): Boolean

    fun loadBitmap(context: Context, model: Any, widthDp: Int, heightDp: Int, callback: Callback2<UiState<Bitmap?>>): Boolean
}
