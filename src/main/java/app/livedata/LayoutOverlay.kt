/*
 * Adds one layout as an extra child of the activity's decor view and shows or hides it by
 * visibility; clicks on its root hide it while dismissOnClick is true.
 */
package app.livedata

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Inflates a layout on top of the activity's decor view. The overlay starts hidden.
 */
open class LayoutOverlay(activity: Activity, @LayoutRes layoutRes: Int, listener: OnInflatedListener? = null) {

    var dismissOnClick = true
    var view: View

    init {
        // Throws ClassCastException if the decor view is not a FrameLayout.
        val decorView = activity.window.decorView as FrameLayout
        val inflated = LayoutInflater.from(activity).inflate(layoutRes, decorView, false)
        view = inflated
        inflated.visibility = View.GONE
        inflated.setOnClickListener { clicked -> handleClick(this, clicked) }
        decorView.addView(inflated)
        listener?.onInflated(inflated)
    }

    fun interface OnInflatedListener {
        fun onInflated(view: View)
    }

    fun isShowing() = view.visibility == View.VISIBLE

    open fun hide() {
        // Uses INVISIBLE, unlike the initial GONE, so a hidden overlay still takes layout space;
        // isShowing is false in both states.
        view.visibility = View.INVISIBLE
    }

    open fun show() {
        view.visibility = View.VISIBLE
    }

    companion object {
        private fun handleClick(overlay: LayoutOverlay, view: View) {
            if (overlay.dismissOnClick) {
                overlay.hide()
            }
        }
    }

}
