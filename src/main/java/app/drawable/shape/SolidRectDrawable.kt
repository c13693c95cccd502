/*
 * Fills a solid-color rectangle inside its bounds, shrunk by four per-side insets, and reports a
 * fixed intrinsic size. The Rect and Paint are created lazily, so nothing is allocated until the
 * first draw with a visible color.
 */
package app.drawable.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class SolidRectDrawable(private val intrinsicWidth: Int, private val intrinsicHeight: Int) : Drawable() {
    private var leftInset = 0
    private var topInset = 0
    private var rightInset = 0
    private var bottomInset = 0
    private var color = Color.TRANSPARENT
    /**
     * Lazy, so a drawable that stays transparent never allocates its Rect or Paint.
     */
    private val rectLazy = lazy { Rect() }
    private val rect: Rect by rectLazy
    private val paintLazy = lazy { Paint() }
    private val paint: Paint by paintLazy
    override fun draw(canvas: Canvas) {
        if (color == Color.TRANSPARENT) {
            return
        }
        paint.color = color
        // For bounds (0, 0, 100, 50) and insets 10, 5, 10, 5, the filled rect is (10, 5, 90, 45).
        rect[bounds.left + leftInset, bounds.top + topInset, bounds.right - rightInset] = bounds.bottom - bottomInset
        canvas.drawRect(rect, paint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    /**
     * Neither this nor setInsets requests a redraw; the new value shows on the next draw.
     */
    fun setColor2(color: Int) {
        this.color = color
    }

    fun getColor(): Int {
        return color
    }

    fun setInsets(insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int) {
        leftInset = insetLeft
        topInset = insetTop
        rightInset = insetRight
        bottomInset = insetBottom
    }

    constructor(size: Int) : this(size, size)
}
