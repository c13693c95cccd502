/*
 * Loads images with Glide, either into an ImageView or as a Bitmap handed to a callback. Each
 * public method passes its size and scaling options as a lambda to one of two private helpers,
 * which build the request, apply the lambda and then start it. Every public method returns true as
 * soon as the request is started.
 */
package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.crypto2.Decryptor
import app.events.Callback2
import app.events.UiState
import app.image.loader.ImageLoaderApi
import com.xxz.sjzhfd.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageLoader : ImageLoaderApi {
    // Forwards the result of a bitmap load to the callback.
    private class BitmapLoadCallback(
        private val callback: Callback2<UiState<Bitmap?>>,
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.accept(UiState.createWithPayload(resource))
        }
        override fun onLoadCleared(placeholder: Drawable?) {
        }
        /**
         * Failure goes to the same callback as a UiState from create with a Decryptor.decrypt2
         * label, instead of a bitmap payload.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback.accept(
                UiState.create(
                    label = Decryptor.decrypt2(byteArrayOf(), 82),
                ),
            )
        }
    }

    // Applies the size and falls back to the default image when no placeholder or error resource is given.
    private fun applyRequestOptions(
        target: RequestBuilder<*>,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int,
    ) {
        // Size is set only when both sides are positive; 200 by 0, for example, leaves it unset so
        // Glide sizes the load from its target.
        if (width > 0 && height > 0) {
            target.override(width, height)
        }
        // A resource id of 0 means none was given, since Android never assigns 0 to a resource.
        if (placeholderResId != 0) {
            target.placeholder(placeholderResId)
        } else {
            target.placeholder(R.mipmap.aoc)
        }
        if (errorResId != 0) {
            target.error(errorResId)
        } else {
            target.error(R.mipmap.aoc)
        }
    }

    /**
     * Builds a Bitmap request for any on a Glide manager tied to context, lets configure set
     * options, and delivers the result to a new BitmapLoadCallback. Both lambda arguments are the
     * same builder.
     */
    private fun loadBitmapInto(
        context: Context,
        any: Any,
        callback: Callback2<UiState<Bitmap?>>,
        configure: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit,
    ) {
        val typedTarget = Glide.with(context).asBitmap().load(any)
        configure(typedTarget, typedTarget)
        // into starts the request, so it must follow configure.
        typedTarget.into(BitmapLoadCallback(callback))
    }

    /**
     * Same flow as loadBitmapInto, but Glide shows the Drawable in view itself and uses view's
     * context.
     */
    private fun loadDrawableInto(
        view: ImageView,
        any: Any,
        configure: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit,
    ) {
        val target = Glide.with(view.context).load(any)
        configure(target, target)
        // Turns off Glide's transition so the image replaces the placeholder without fading.
        target.dontAnimate()
        target.into(view)
    }

    override fun loadBitmap(
        context: Context,
        any: Any,
        width: Int,
        height: Int,
        callback: Callback2<UiState<Bitmap?>>,
    ): Boolean {
        // Without a valid size the CustomTarget keeps its default original size; fitCenter then
        // scales within any bounds without cropping.
        loadBitmapInto(context, any, callback) { target, _ ->
            if (width > 0 && height > 0) {
                target.override(width, height)
            }
            target.fitCenter()
        }
        return true
    }

    override fun loadFast(
        view: ImageView,
        any: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        loadDrawableInto(view, any) { target, _ ->
            applyRequestOptions(target, width, height, placeholderResId, errorResId)
            target.fitCenter()
        }
        return true
    }

    override fun loadWithTransform(
        view: ImageView,
        any: Any,
        cornerRadius: Int,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        loadDrawableInto(view, any) { target, _ ->
            applyRequestOptions(target, width, height, placeholderResId, errorResId)
            target.centerInside()
            // RoundedCorners requires cornerRadius above zero and rounds the image after
            // centerInside has scaled it.
            target.transform(RoundedCorners(cornerRadius))
        }
        return true
    }

    override fun preloadBitmap(
        context: Context,
        any: Any,
        width: Int,
        height: Int,
        callback: Callback2<UiState<Bitmap?>>,
    ): Boolean {
        loadBitmapInto(context, any, callback) { target, _ ->
            if (width > 0 && height > 0) {
                target.override(width, height)
            }
            // Unlike loadBitmap, centerCrop fills the requested size and crops the overflow.
            target.centerCrop()
        }
        return true
    }

    override fun loadSized(
        view: ImageView,
        any: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        loadDrawableInto(view, any) { target, _ ->
            applyRequestOptions(target, width, height, placeholderResId, errorResId)
            // Unlike loadFast, centerCrop fills the view and cuts off edges that overflow.
            target.centerCrop()
        }
        return true
    }

    override fun loadWithCallback(
        context: Context,
        any: Any,
        cornerRadius: Int,
        width: Int,
        height: Int,
        callback: Callback2<UiState<Bitmap?>>,
    ): Boolean {
        loadBitmapInto(context, any, callback) { target, _ ->
            if (width > 0 && height > 0) {
                target.override(width, height)
            }
            target.centerInside()
            // As in loadWithTransform, cornerRadius must be above zero here.
            target.transform(RoundedCorners(cornerRadius))
        }
        return true
    }
}
