/*
 * Shows two choices and closes the dialog with result 0 for the first option or 1 for the second.
 */
package app.camera.torch

import android.view.View
import app.binding.generated.ModeChooserBinding
import app.ui.base.BaseDialogFragment
import com.xxz.sjzhfd.R

class ModeChooserFragment :
    BaseDialogFragment<ModeChooserBinding>(R.layout.tz7) {

    override fun onDataReady() {
        // Listeners are attached in onDataReady, so the binding must already be available here.
        binding.firstOption.setOnClickListener { onFirstOptionClick(it) }
        binding.secondOption.setOnClickListener { onSecondOptionClick(it) }
    }

    private fun onFirstOptionClick(v: View) {
        finishWithResult(0)
    }

    private fun onSecondOptionClick(v: View) {
        finishWithResult(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
