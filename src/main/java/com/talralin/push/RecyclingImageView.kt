package com.talralin.push

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.log.Logger2
import com.secure.text.ByteTextDecoder

@Suppress("VIEW_WITHOUT_VIEW_ANNOTATION")
class RecyclingImageView @JvmOverloads constructor(
    context: Context, 
    attributeSet: AttributeSet? = null, 
    defStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defStyle) {

    private var savedDrawable: Drawable? = null

    /**
     * Called when view is attached to window.
     * Restore the drawable saved on detach, unless it is a bitmap drawable whose bitmap is missing or recycled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        savedDrawable?.let { drawable ->
            val hasInvalidBitmap = drawable is BitmapDrawable && 
                (drawable.bitmap == null || 
                drawable.bitmap.isRecycled)
            if (!hasInvalidBitmap) {
                setImageDrawable(drawable)
            }
        }
    }

    /**
     * Called when view is detached from window.
     * Keep the current drawable for re-attach and release it from the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        savedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            Logger2.error(e, ByteTextDecoder.decode(byteArrayOf(), 77))
            setImageDrawable(null)
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
