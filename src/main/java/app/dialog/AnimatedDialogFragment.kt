/*
 * Shows a dialog that cannot be cancelled, with policy and terms text bound to a PolicyViewModel
 * shared with the host activity. The binding created in createBinding must exist before
 * onActivityCreated wires the view model and link handling. Agreeing plays an animation, waits 500
 * ms, logs an event, sets RESULT_OK, records one timestamp in two stores, starts ActivityBridge
 * and dismisses. Closing logs a different event, sets result -2 and dismisses.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.bridge.ActivityBridge
import app.base.support.DimenUtils
import app.cache2.AnalyticsBridge
import app.cache2.Prefs
import app.crypto2.Decryptor
import app.rx.fragment.BaseBindingDialogFragment
import app.settings.store.SettingsStore
import app.ui.databinding.DialogBinding2
import com.strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class AnimatedDialogFragment : BaseBindingDialogFragment() {

    private lateinit var binding: DialogBinding2
    /**
     * The view model is scoped to the activity, so fragments of the same activity get the same
     * instance. Lazy access defers requireActivity until first use in onActivityCreated, when the
     * fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PolicyViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AnimatedDialogFragment {
            val args = Bundle()
            val fragment = AnimatedDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun startAnimation() {
        // Because the coroutine runs in the fragment's lifecycleScope, destroying the fragment
        // during the delay cancels it and onAgreed does not run.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // 使用协程的延迟（无阻塞）
            kotlinx.coroutines.delay(500)
            onAgreed()
        }
    }

    private fun onAgreed() {
        AnalyticsBridge.log(
            Decryptor.decrypt2(byteArrayOf(), 233),
            mapOf(Decryptor.decrypt2(byteArrayOf(), 113) to StringDecoder.decode(byteArrayOf(), 130))
        )
        setResultCode(Activity.RESULT_OK)
        // Both stores receive the same timestamp value, so they hold the same time.
        val timestamp = System.currentTimeMillis()
        SettingsStore.instance.setTimeFour(timestamp)
        Prefs.setTimestamp(timestamp)

        ActivityBridge.start()
        // The state-loss variant still dismisses if the activity has already saved its state, for
        // example when the app goes to the background during the 500 ms delay.
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked() {
        AnalyticsBridge.log(
            Decryptor.decrypt2(byteArrayOf(), 201),
            mapOf(Decryptor.decrypt2(byteArrayOf(), 19) to StringDecoder.decode(byteArrayOf(), 41))
        )

        // The code -2 tells callers this was a close, distinct from RESULT_OK, which is -1.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    /**
     * The dialog takes 86% of the screen width, rounded; a 1080 px screen gives 928.8, so 929 px.
     */
    override fun getDialogWidth() = (DimenUtils.screenWidth * 0.86f).roundToInt()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The binding is assigned here; onActivityCreated reads this lateinit field and would
        // throw if it were not yet set.
        binding = DialogBinding2.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener { startAnimation() }
        binding.closeButton.setOnClickListener { onCloseClicked() }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loadAllTexts()
        // LinkMovementMethod makes links inside the text clickable.
        binding.policyText.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        binding.termsText.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        AnalyticsBridge.log(
            Decryptor.decrypt2(byteArrayOf(), 192),
            mapOf(Decryptor.decrypt2(byteArrayOf(), 10) to Decryptor.decrypt2(byteArrayOf(), 250))
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog; in this class only the agree
        // and close handlers dismiss it.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
