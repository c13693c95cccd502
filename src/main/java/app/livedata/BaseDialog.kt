/*
 * Base for dialogs whose content view is built by a subclass and whose window is sized as a
 * fraction of the default display. The constructor gets the window manager, keeps its default
 * display and an inflater, then installs the subclass's createView result as content.
 * showWithScale shows the dialog, then overwrites the window width and, optionally, its height.
 */
package app.livedata

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.crypto2.Decryptor
import com.xxz.sjzhfd.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.unn) {

    private val windowManager: WindowManager
    private val display: Display
    var inflater: LayoutInflater

    init {
        // The service name comes from Decryptor.decrypt2; the cast throws ClassCastException if
        // the returned service is not a WindowManager.
        this.windowManager = context.getSystemService(Decryptor.decrypt2(byteArrayOf(), 62)) as WindowManager
        this.display = windowManager.defaultDisplay
        this.inflater = LayoutInflater.from(context)
        // Runs inside the superclass constructor, so subclass property initializers have not run
        // yet; inflater is assigned first because createView implementations use it.
        setContentView(createView())
    }

    abstract fun createView(): View

    fun showWithScale(heightRatio: Float, widthRatio: Float) {
        super.show()
        val attributes: WindowManager.LayoutParams = window!!.attributes
        // Example: a 1080-pixel-wide display with ratio 0.75 gives 810.0, and toInt truncates any
        // fraction.
        val widthPixels: Float = display.width * widthRatio
        attributes.width = widthPixels.toInt()
        // A height ratio of 0 keeps the window's own height
        if (heightRatio != 0.0f) {
            val heightPixels: Float = display.height * heightRatio
            attributes.height = heightPixels.toInt()
        }
        window!!.attributes = attributes
    }

    override fun show() {
        // Defaults give 75% of the display width and leave the height as it is.
        showWithScale(DEFAULT_HEIGHT_RATIO, DEFAULT_WIDTH_RATIO)
    }

    companion object {
        private const val DEFAULT_HEIGHT_RATIO = 0.0f
        private const val DEFAULT_WIDTH_RATIO = 0.75f
    }
}
