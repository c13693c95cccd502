/*
 * Exposes one shared image loader. Every ImageLoaderApi call is forwarded unchanged to the object
 * returned by getOrCreate(), and create() builds that object as an ImageLoader. Callers reach the
 * instance through getInstance() or getShared(). The default-argument helpers turn one size into
 * equal width and height before delegating. Results come back either as the delegate's Boolean or,
 * for the bitmap methods, through a Callback2 carrying a UiState.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.LazyValue
import app.events.Callback2
import app.events.UiState
import com.guard.strings.StringDecoder

/**
 * 图片加载器，对外提供统一入口。
 */
class ImageLoader2: LazyValue<ImageLoaderApi>(), ImageLoaderApi {
    /**
     * Each call here builds a new ImageLoader, so reuse of one loader rests on getOrCreate() and
     * not on this method.
     */
    override fun create(): ImageLoaderApi {
        return ImageLoader()
    }

    override fun loadFast(
        imageView: ImageView,
        model: Any,
        widthDp: Int,
        heightDp: Int,
        blurLevel: Int,
        cornerRadius: Int
    ): Boolean {
        // Arguments pass through in the same order, and the Boolean result is the delegate's own.
        return getOrCreate().loadFast(imageView, model, widthDp, heightDp, blurLevel, cornerRadius)
    }

    /**
     * 使用相同宽高加载图片。
     */
    fun loadWithPadding(
        imageView: ImageView,
        model: Any,
        sizeDp: Int = 0,
        paddingPx: Int = 0,
        cornerRadius: Int = 0
    ): Boolean = loadSized(
        imageView,
        model,
        sizeDp,
        sizeDp,
        paddingPx,
        cornerRadius
    )

    override fun loadSized(
        imageView: ImageView,
        model: Any,
        widthDp: Int,
        heightDp: Int,
        padding: Int,
        cornerRadius: Int
    ): Boolean {
        // padding receives paddingPx from loadWithPadding; for example, loadWithPadding(v, url,
        // 48, 4) arrives here as width 48, height 48, padding 4 and corner 0.
        return getOrCreate().loadSized(imageView, model, widthDp, heightDp, padding, cornerRadius)
    }

    /**
     * 简化图片加载流程。
     */
    fun loadWithOffsets(
        imageView: ImageView,
        model: Any,
        widthDp: Int = 0,
        heightDp: Int = 0,
        paddingPx: Int = 0,
        cornerRadius: Int = 0
    ): Boolean = loadWithTransform(
        imageView,
        model,
        widthDp,
        heightDp,
        heightDp,
        paddingPx,
        cornerRadius
    )

    /**
     * 以相同边长加载图片。
     */
    fun loadInto(
        imageView: ImageView,
        model: Any,
        sizeDp: Int = 0,
        blurRadius: Int = 0,
        cornerRadius: Int = 0
    ): Boolean = loadFast(
        imageView,
        model,
        sizeDp,
        sizeDp,
        blurRadius,
        cornerRadius
    )

    /**
     * 加载 bitmap，结果通过回调返回。
     */
    override fun preloadBitmap(
        context: Context,
        model: Any,
        widthDp: Int,
        heightDp: Int,
        onLoaded: Callback2<UiState<Bitmap?>>
    ): Boolean {
        // Unlike the ImageView methods, this takes a Context and hands the possibly null Bitmap to
        // onLoaded inside a UiState.
        return getOrCreate().preloadBitmap(context, model, widthDp, heightDp, onLoaded)
    }

    /**
     * 通用入口，根据 Context 将资源加载为 Bitmap，结果通过 onLoaded 回调返回。
     */
    override fun loadWithCallback(
        context: Context,
        model: Any,
        widthDp: Int,
        heightDp: Int,
        requestSize: Int,
        onLoaded: Callback2<UiState<Bitmap?>>
    ): Boolean {
        return getOrCreate().loadWithCallback(context, model, widthDp, heightDp, requestSize, onLoaded)
    }


    override fun loadWithTransform(
        imageView: ImageView,
        model: Any,
        widthDp: Int,
        heightDp: Int,
        blurLevel: Int,
        cornerRadius: Int,
        displayOption: Int
    ): Boolean {
        return getOrCreate().loadWithTransform(
            imageView,
            model,
            widthDp,
            heightDp,
            blurLevel,
            cornerRadius,
            displayOption
        )
    }



    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * ImageLoader2, built on first access.
         */
        private val instanceLazy = lazy { ImageLoader2() }

        /**
         * Java reads label as a static field of ImageLoader2, with no getter.
         */
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 225)
        fun getInstance(): ImageLoader2 = instanceLazy.value

        @JvmStatic
        fun getShared(): ImageLoader2  = getInstance()
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        widthDp: Int,
        heightDp: Int,
        callback: Callback2<UiState<Bitmap?>>
    ): Boolean {
       return getOrCreate().loadBitmap(context, model, widthDp, heightDp, callback)
    }




}
