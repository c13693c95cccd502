/*
 * Shows a centered confirmation dialog that cannot be cancelled and has two buttons. The first
 * runs the confirm path through ActionHelper and ActivityTracker, and the second only dismisses.
 * Window width is the screen width minus 80dp, and height is the requestCode value. The default
 * window background is removed in onActivityCreated.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import app.ui.base.BaseDialogFragment
import app.ui.resources.DensityUtils
import app.binding.layout.item.PvqLayoutBinding
import app.ui.util2.ActionHelper
import app.ui.util.ActivityTracker
import com.xxz.sjzhfd.R

class ConfirmDialog : BaseDialogFragment<PvqLayoutBinding>(R.layout.pvq) {
    // Used as the window height (WRAP_CONTENT)
    val requestCode = -2

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialog {
            val args = Bundle()
            val fragment = ConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowWidth(): Int {
        // For example, on a 1080px-wide screen where 80dp converts to 240px, the window is 840px
        // wide.
        return resources.displayMetrics.widthPixels - DensityUtils.INSTANCE.dpToPx(80f)
    }

    override fun getWindowHeight(): Int {
        return requestCode
    }

    override fun initViews() {
        super.initViews()
        val pop = this
        binding.textFirst.setOnClickListener { pop.handleConfirm() }
        // dismissAllowingStateLoss does not throw when the host state has already been saved,
        // unlike dismiss.
        binding.textSecond.setOnClickListener { pop.dismissAllowingStateLoss() }
    }

    fun onConfirmClick() {
        ActionHelper.init()
        // The dismiss request comes between the two helper calls, so ActivityTracker.create runs
        // after the dialog has been asked to close.
        dismissAllowingStateLoss()
        ActivityTracker.create()
    }

    fun handleConfirm() {
        onConfirmClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps will not close the dialog, leaving the two buttons as the
        // user's way out.
        setCancelable(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists by this point. Clearing its background lets the layout's own
        // background show.
        dialog?.window?.setBackgroundDrawable(null)
    }
}
