/*
 * Draws a filled rectangle with rounded corners, optionally outlined by a stroke, and swaps in
 * separate fill and stroke colors while the host is pressed. The setters store colors, radius,
 * padding and intrinsic size, and most call invalidateSelf so the next draw picks up the change.
 * onBoundsChange copies the bounds into the float rectangle that draw and getOutline read, and in
 * pill mode sets the radius to half the height. isStateful and onStateChange track the pressed
 * state only when a pressed fill color is set, and draw reads the resulting flag.
 */
package app.drawable.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import common.ui.util.DimenUtils
import kotlin.jvm.JvmStatic

/**
 * 带圆角实心矩形
 * 指定颜色和半径
 */
class RoundRectDrawable(
        context: Context?,
        fillColor: Int
) : Drawable() {

    /**
     * The factories pass a null context, so the radius starts at 5 until setCornerRadius overrides
     * it; the pill variant keeps 5 until its first bounds change.
     */
    companion object {
        @JvmStatic
        fun ofColorAndRadius(color: Int, radius: Float): RoundRectDrawable {
            return RoundRectDrawable(null, color).apply {
                setCornerRadius(radius)
            }
        }

        @JvmStatic
        fun ofPill(color: Int): RoundRectDrawable {
            return RoundRectDrawable(null, color).also {
                it.setPill(true)
            }
        }

        @JvmStatic
        fun ofRadius(radius: Float): RoundRectDrawable {
            return RoundRectDrawable(null, Color.TRANSPARENT).also {
                it.setCornerRadius(radius)
            }
        }
    }

    /**
     * A one-entry state spec that onStateChange matches against the host's current state set.
     */
    private val pressedState = intArrayOf(android.R.attr.state_pressed)
    private var pressed = false
    private var pill = false

    /**
     * Only stores the flag; the radius becomes half the height on the next onBoundsChange, so set
     * this before bounds are assigned.
     */
    fun setPill(pill: Boolean) {
        this.pill = pill
    }

    fun isPill(): Boolean {
        return pill
    }

    private var pressedFillColor = Color.TRANSPARENT

    /**
     * Redraws only while pressed, because draw ignores this color otherwise; a non-transparent
     * value also makes the drawable stateful.
     */
    fun setPressedFillColor(color: Int) {
        if (pressedFillColor != color) {
            pressedFillColor = color
            if (pressed) {
                invalidateSelf()
            }
        }
    }

    fun getPressedFillColor(): Int {
        return pressedFillColor
    }

    private var pressedStrokeColor = Color.TRANSPARENT

    /**
     * Takes effect only when pressedFillColor is non-transparent, since onStateChange never sets
     * the pressed flag otherwise.
     */
    fun setPressedStrokeColor(color: Int) {
        if (pressedStrokeColor != color) {
            pressedStrokeColor = color
            if (pressed) {
                invalidateSelf()
            }
        }
    }

    fun getPressedStrokeColor(): Int {
        return pressedStrokeColor
    }

    private var fillColor = fillColor

    fun setFillColor(color: Int) {
        if (fillColor != color) {
            fillColor = color
            invalidateSelf()
        }
    }

    fun getFillColor(): Int {
        return fillColor
    }

    private var strokeColor = Color.TRANSPARENT

    fun setStrokeColor(color: Int) {
        if (strokeColor != color) {
            strokeColor = color
            invalidateSelf()
        }
    }

    fun getStrokeColor(): Int {
        return strokeColor
    }

    private var strokeWidth = 1F

    /**
     * No invalidate here; the width is read on the next draw, and the stroke straddles the shape
     * edge, so half of it falls outside the bounds.
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    fun getStrokeWidth(): Float {
        return strokeWidth
    }

    /**
     * Default radius is DimenUtils.dp(context, 2) when a context is given, else 5.
     */
    private var cornerRadius = if (context != null) DimenUtils.dp(context, 2).toFloat() else 5F

    fun setCornerRadius(radius: Float) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            invalidateSelf()
        }
    }

    fun getCornerRadius(): Float {
        return cornerRadius
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val boundsF = RectF()
    /**
     * For pill mode, bounds of (0, 0, 200, 40) give a radius of 20.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        boundsF.set(bounds)
        //高度的一半
        if (pill)
            setCornerRadius(boundsF.height() / 2F)
    }

    private val padding = Rect()
    /**
     * The indexing form calls Rect.set(left, top, right, bottom).
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding[left, top, right] = bottom
        invalidateSelf()
    }

    /**
     * All-zero padding defers to the Drawable default; otherwise it copies the stored padding and
     * reports true.
     */
    override fun getPadding(padding: Rect): Boolean {
        return if (this.padding.left == 0 && this.padding.top == 0 && this.padding.right == 0 && this.padding.bottom == 0) {
            super.getPadding(padding)
        } else {
            padding.set(this.padding)
            true
        }
    }

    private val size = Point()
    /**
     * Calls Point.set(width, height); a zero or negative value makes the intrinsic size fall back
     * to 35.
     */
    fun setSize(width: Int, height: Int) {
        size[width] = height
        invalidateSelf()
    }

    override fun isStateful(): Boolean {
        return if (pressedFillColor != Color.TRANSPARENT) {
            true
        } else super.isStateful()
    }

    /**
     * Returns true only when the pressed flag flips, which asks the host to redraw.
     */
    override fun onStateChange(state: IntArray): Boolean {
        return if (pressedFillColor == Color.TRANSPARENT) false else {
            val isPressed = StateSet.stateSetMatches(pressedState, state)
            if (pressed != isPressed) {
                pressed = isPressed
                return true
            }
            super.onStateChange(state)
        }
    }

    override fun draw(canvas: Canvas) {
        var fillColor = fillColor
        if (pressed && pressedFillColor != Color.TRANSPARENT) {
            fillColor = pressedFillColor
        }
        paint.color = fillColor
        var strokeColor = strokeColor
        if (pressed && pressedStrokeColor != Color.TRANSPARENT) {
            strokeColor = pressedStrokeColor
        }
        // With a transparent fill but a visible stroke, the fill pass still runs with a
        // transparent paint and draws nothing visible.
        if (paint.color == Color.TRANSPARENT && strokeColor == Color.TRANSPARENT) {
            return
        }
        // Radii of 1 or less, for example 0.5, fall back to a plain rectangle drawn from the
        // integer bounds.
        if (cornerRadius > 1) {
            canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
        if (strokeColor != Color.TRANSPARENT) {
            // The style is restored afterwards so the next draw's fill pass is not stroked; the
            // color is reset at the start of every draw.
            val lastStyle = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            if (cornerRadius > 1) {
                canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint)
            } else {
                canvas.drawRect(bounds, paint)
            }
            paint.style = lastStyle
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        // Truncates the float bounds to ints to match the outline API.
        if (cornerRadius > 1) {
            outline.setRoundRect(boundsF.left.toInt(), boundsF.top.toInt(), boundsF.right.toInt(), boundsF.bottom.toInt(), cornerRadius)
        } else {
            outline.setRect(bounds)
        }
        outline.alpha = 1F
    }

    override fun getIntrinsicWidth(): Int {
        return if (size.x <= 0) 35 else size.x
    }

    override fun getIntrinsicHeight(): Int {
        return if (size.y <= 0) 35 else size.y
    }

    /**
     * Alpha and color filters are ignored, and the opacity is always reported as translucent.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Initializers run in textual order, so paint already exists when this block runs.
     */
    init {
        paint.style = Paint.Style.FILL
    }
}
