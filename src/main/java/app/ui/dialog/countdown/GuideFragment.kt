/*
 * A dialog fragment on layout R.layout.bmr. After the views are set up, the close text finishes it
 * with result 1, and content is mounted into the binding's container through EventRelayHub.
 */
package app.ui.dialog.countdown

import app.ui.base.BaseDialogFragment
import app.core.ui.ext.clickNoRepeat
import app.ads.container.ContainerFactory
import app.actions.dispatch.listener.ActionDispatcher
import app.event.relay.EventRelayHub
import app.module.ui.main.databinding.AppConstants
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

class GuideFragment : BaseDialogFragment<AppConstants>(R.layout.bmr) {

    /**
     * 通过 [EventRelayHub] 将内容注册到布局中的容器里展示。
     */
    private fun showPrivacyDialog(){

        // This reads binding.container, so it may run only once the binding exists. initViews
        // calls it after super.initViews() for that reason.
        EventRelayHub.getInstanceLazy().registerWithTargetAndCallback(this, StringDecoder.decode(byteArrayOf(), 251), ContainerFactory.forViewGroup(binding.container), event = ActionDispatcher())
    }

    override fun initViews() {
        super.initViews()
        // clickNoRepeat guards against repeated taps triggering finishWithResult more than once.
        binding.closeText.clickNoRepeat {finishWithResult(1)}

        showPrivacyDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
