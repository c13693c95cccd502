/*
 * Waits until layout to load an image from a URL, then asks ImageLoader2 to fill this view at a
 * size derived from its bounds. setImageUrl clears the one-shot loaded flag and requests layout,
 * so the next onLayout issues one load for the new URL.
 */
package app.view2

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.cache.files.DisplayUtils
import app.image.loader.ImageLoader2
import com.s.j.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Loads an image from a URL once laid out
 * If the width and height are not 0, they will be scaled
 */
class UrlImageView : AppCompatImageView {

    companion object {
        @JvmField
        val decodedValue = StringDecoder.decode(byteArrayOf(), 151)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? , defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var imageUrl: String = ""

    private var loaded = AtomicBoolean(false)



    /** Start loading once the view has been laid out */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        // compareAndSet makes later layout passes skip loading until the URL changes.
        if (imageUrl.isNotEmpty() && loaded.compareAndSet(false, true)) {
            if (w > 0 || h > 0) {
                // Requests a square of the larger side, so a 300 by 200 view asks for 300 by 300.
                val d = max(w, h)
                ImageLoader2.getInstance().loadInto(this, imageUrl, 0, d, d)
            } else {
                // A view with zero size falls back to 360 by 640 dp converted to pixels.
                val w = DisplayUtils.dpToPx(360f)
                val h = DisplayUtils.dpToPx(640f)
                ImageLoader2.getInstance().loadInto(this, imageUrl, 0, w, h)
            }
        }
    }


    /** Set image url */
    fun setImageUrl (url: String) {
        // Setting the same URL again keeps the load state and causes no reload.
        if (url != imageUrl) {
            imageUrl = url
            loaded.set(false)
            requestLayout()
        }
    }
}
