/*
 * Inflates a button panel into this LinearLayout and, once the view is attached to a window, wires
 * the panel's three buttons to show alerts. Each handler shows the string returned by a decode or
 * decrypt call. The handlers get their context from this view.
 */
package com.wellevio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.crypto2.Decryptor
import app.ui.navigation.showAlert
import app.ui.binding.main.panel.ButtonPanelBinding
import com.s.j.StringDecoder

class BottomNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent with attachToParent set to true makes the panel's root a child of
     * this layout, so no addView call is needed.
     */
    private val binding = ButtonPanelBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Handlers use this view's context, not the clicked child's
        binding.leftButton.setOnClickListener { handleLeftClick(this) }
        binding.middleButton.setOnClickListener { handleMiddleClick(this) }
        binding.rightButton.setOnClickListener { handleRightClick(this) }
    }

    private companion object {
        private fun handleLeftClick(view: View) {
            view.context.showAlert(StringDecoder.decode(byteArrayOf(), 241))
        }

        private fun handleMiddleClick(view: View) {
            view.context.showAlert(Decryptor.decrypt2(byteArrayOf(), 81))
        }

        private fun handleRightClick(view: View) {
            view.context.showAlert(StringDecoder.decode(byteArrayOf(), 101))
        }
    }
}
