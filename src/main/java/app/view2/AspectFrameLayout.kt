/*
 * Lays out its first child at a fixed design size and scales it so the child's width fills the
 * space inside the padding. The layout's own height is derived from the same scale.
 * setAspectContent stores the design size and mode and adds the child. onMeasure computes the
 * scale and onLayout applies it, so layout relies on a prior measure pass. Unless mode is 4 and
 * both sizes are positive, plain FrameLayout measuring and layout are used.
 */
package app.view2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.s.j.StringDecoder

/**
 * Scale according to aspect
 */
class AspectFrameLayout : FrameLayout {

    companion object {
        @JvmField
        val decodedValue = StringDecoder.decode(byteArrayOf(), 65)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)



    /**
     * Only the value 4 enables aspect scaling, as checked by isAspectEnabled.
     */
    private var mode   = 0

    private var aspectWidth  = 0
    private var aspectHeight = 0

    // Scaling
    private var scale      = 1f




    /** Measure scaling layout width and height */
    private fun measureAspect (widthMeasureSpec: Int, heightMeasureSpect: Int) {
        val child = getChildAt(0)
        if (child != null) {
            val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val widthRemoveInset = width - (paddingStart + paddingEnd)

            // Example: a 1080-pixel width with no padding and an aspectWidth of 360 gives a scale
            // of 3.
            scale = widthRemoveInset.toFloat() / aspectWidth

            // Continuing the example, an aspectHeight of 640 gives a measured height of 1920 plus
            // vertical padding. The height spec passed in is not consulted.
            val height = (aspectHeight * scale).toInt() + paddingTop + paddingBottom
            setMeasuredDimension(width, height)

            // The child is measured at its unscaled design size. The scaleX and scaleY set during
            // layout enlarge it on screen afterwards.
            val w = MeasureSpec.makeMeasureSpec(aspectWidth, MeasureSpec.EXACTLY)
            val h = MeasureSpec.makeMeasureSpec(aspectHeight, MeasureSpec.EXACTLY)
            child.measure(w, h)
        }
    }


    /** whether aspect scaling applies */
    private val isAspectEnabled get() = mode == 4 && aspectWidth > 0 && aspectHeight > 0


    /** Re-layout */
    private fun layoutAspect (left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0)
        if (child != null) {
            val w = right - left
            val h = bottom - top

            val wRemovePadding = w - paddingStart - paddingEnd
            val hRemovePadding = h - paddingTop   - paddingBottom

            // These offsets centre the design-size child in the padded area. With a width of 1080,
            // no padding and an aspectWidth of 360, widthDiff is -360, so the child spans 360 to
            // 720. Scaling about its centre then makes it fill the width.
            val widthDiff = (aspectWidth  - wRemovePadding) / 2
            val heightDiff= (aspectHeight - hRemovePadding) / 2

            val l = -widthDiff  + paddingStart
            val r =  w + widthDiff  - paddingEnd
            val t = -heightDiff + paddingTop
            val b =  h + heightDiff - paddingBottom

            // Set size
            child.scaleX = scale
            child.scaleY = scale
            // layout
            child.layout(l, t, r, b)
        }
    }




    /** Add content to be scaled to the given aspect size */
    fun setAspectContent (view: View, width: Int, height: Int, mode: Int) {
        this.mode   = mode
        this.aspectWidth  = width
        this.aspectHeight = height
        // Reset scaling
        scale = 1f
        // Add the content view
        addView(view)
    }


    /** re-layout */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isAspectEnabled) {
            layoutAspect(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }


    /** measure width and height */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isAspectEnabled) {
            measureAspect(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
