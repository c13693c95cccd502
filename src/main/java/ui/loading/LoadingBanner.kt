/*
 * Shows a layout overlay with a message and a spinning icon; repeated show calls only swap the
 * text, and hide stops the animation. While hidden is true, show and hide do nothing, so the
 * overlay keeps its current state.
 */
package ui.loading

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.livedata.LayoutOverlay
import com.xxz.sjzhfd.R

class LoadingBanner(activity: Activity) : LayoutOverlay(activity, R.layout.zpx) {

    private val messageView: TextView = view.findViewById<TextView>(R.id.dig)!!
    private val iconView: ImageView = view.findViewById<ImageView>(R.id.y0t)!!
    private val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.r0o)

    var hidden = false

    fun show(message: String?) {
        if (hidden || message.isNullOrEmpty()) return
        if (!isShowing()) {
            iconView.startAnimation(animation)
            super.show()
        }
        messageView.text = message
    }

    override fun hide() {
        if (hidden) return
        iconView.clearAnimation()
        super.hide()
    }

    fun update(message: String) {
        // Unlike show, this never brings the overlay up and accepts an empty message.
        if (isShowing()) messageView.text = message
    }
}
