/*
 * Dialog whose cancel button only dismisses it, while its confirm button closes it through
 * finishWithResult with code 999.
 */
package app.ui.dialog.countdown

import app.ui.base.BaseDialogFragment
import app.ui.dialog.binding.ConfirmBinding
import app.ui.view.ClickUtils
import com.xxz.sjzhfd.R

class ConfirmDialogFragment : BaseDialogFragment<ConfirmBinding>(R.layout.ebg) {

    override fun initViews() {
        super.initViews()
        // Cancel calls dismiss directly and never reaches finishWithResult.
        ClickUtils.onClick(binding.cancelText) {
            dismiss()
        }
        ClickUtils.onClick(binding.confirmText) {
            finishWithResult(999)
        }
    }

}
