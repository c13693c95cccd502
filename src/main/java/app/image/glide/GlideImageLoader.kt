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
import o00O0o00.ooOoOoo.o0OOo0O.o00O0o00_2
import o00O0o00.ooOoOoo.o0OOo0O.oO0o0oO_2
import o00O0o00.ooOoOoo.o0OOo0O.oOO00O00.oOO00O00.o00O0o00.oOOOo0oo
import o00O0o00.ooOoOoo.o0OOo0O.ooO0O0OO.oO0o0oO.oo0o00O_2
import o00O0o00.ooOoOoo.o0OOo0O.ooO0O0OO.oo0Oo0.oo0OOoO_2

class GlideImageLoader : ImageLoaderApi {
    // Forwards the result of a bitmap load to the callback.
    private class BitmapLoadCallback(
        private val callback: Callback2<UiState<Bitmap>>,
    ) : oo0o00O_2<Bitmap>() {
        override fun o0oOoOo(resource: Bitmap, transition: oo0OOoO_2<in Bitmap>?) {
            callback.accept(UiState.createWithPayload(resource))
        }
        override fun o00O0o00(placeholder: Drawable?) {
        }
        override fun ooOOoo0(errorDrawable: Drawable?) {
            super.ooOOoo0(errorDrawable)
            callback.accept(
                UiState.create(
                    message = Decryptor.decrypt2(byteArrayOf(), 82),
                ),
            )
        }
    }

    // Applies the size and falls back to the default image when no placeholder or error resource is given.
    private fun applyRequestOptions(
        target: oO0o0oO_2<*>,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int,
    ) {
        if (width > 0 && height > 0) {
            target.oOOOoo0o(width, height)
        }
        if (placeholderResId != 0) {
            target.o0o000oO(placeholderResId)
        } else {
            target.o0o000oO(R.mipmap.aoc)
        }
        if (errorResId != 0) {
            target.oOooO0o0(errorResId)
        } else {
            target.oOooO0o0(R.mipmap.aoc)
        }
    }

    private fun loadBitmapInto(
        context: Context,
        any: Any,
        callback: Callback2<UiState<Bitmap>>,
        configure: (oO0o0oO_2<Bitmap>, oO0o0oO_2<Bitmap>) -> Unit,
    ) {
        val typedTarget = o00O0o00_2.o0o0Oo0O(context).oOoOOoo0().oOOO0OOo(any)
        configure(typedTarget, typedTarget)
        typedTarget.ooO0oOOO(BitmapLoadCallback(callback))
    }

    private fun loadDrawableInto(
        view: ImageView,
        any: Any,
        configure: (oO0o0oO_2<Drawable>, oO0o0oO_2<Drawable>) -> Unit,
    ) {
        val target = o00O0o00_2.o0o0Oo0O(view.context).oOOO0OOo(any)
        configure(target, target)
        target.oo0OO0oO()
        target.o00oo0(view)
    }

    override fun loadBitmap(
        context: Context,
        any: Any,
        width: Int,
        height: Int,
        callback: Callback2<UiState<Bitmap>>,
    ): Boolean {
        loadBitmapInto(context, any, callback) { target, _ ->
            if (width > 0 && height > 0) {
                target.oOOOoo0o(width, height)
            }
            target.ooooO000()
        }
        return true
    }

    override fun loadDrawable(
        view: ImageView,
        any: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        loadDrawableInto(view, any) { target, _ ->
            applyRequestOptions(target, width, height, placeholderResId, errorResId)
            target.ooooO000()
        }
        return true
    }

    override fun loadDrawableWithPlaceholder(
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
            target.o00O0o00()
            target.o0OoOO0o(oOOOo0oo(cornerRadius))
        }
        return true
    }

    override fun loadBitmapResized(
        context: Context,
        any: Any,
        width: Int,
        height: Int,
        callback: Callback2<UiState<Bitmap>>,
    ): Boolean {
        loadBitmapInto(context, any, callback) { target, _ ->
            if (width > 0 && height > 0) {
                target.oOOOoo0o(width, height)
            }
            target.oO0O000O()
        }
        return true
    }

    override fun loadDrawableCenterCrop(
        view: ImageView,
        any: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        loadDrawableInto(view, any) { target, _ ->
            applyRequestOptions(target, width, height, placeholderResId, errorResId)
            target.oO0O000O()
        }
        return true
    }

    override fun loadBitmapTransformed(
        context: Context,
        any: Any,
        cornerRadius: Int,
        width: Int,
        height: Int,
        callback: Callback2<UiState<Bitmap>>,
    ): Boolean {
        loadBitmapInto(context, any, callback) { target, _ ->
            if (width > 0 && height > 0) {
                target.oOOOoo0o(width, height)
            }
            target.o00O0o00()
            target.o0OoOO0o(oOOOo0oo(cornerRadius))
        }
        return true
    }
}
