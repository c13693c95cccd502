/*
 * Shows a dialog that cannot be cancelled, asking the user to accept policy texts supplied by a
 * PolicyViewModel shared with the host activity. Agreeing works only when the checkbox is ticked.
 * It logs an event, sets result code -1, stores one timestamp in two stores, calls
 * ActivityBridge.start and dismisses. Disagreeing logs an event, sets -2 and dismisses. A per-view
 * lookup cache is emptied whenever the view is destroyed.
 */
package app.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ads.bridge.ActivityBridge
import app.base.support.AppContextHolder
import app.base.support.DimenUtils
import app.cache2.AnalyticsBridge
import app.cache2.Prefs
import app.crypto2.Decryptor
import app.rx.fragment.BaseBindingDialogFragment
import app.settings.store.SettingsStore
import app.ui.databinding.ConfirmDialogBinding
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import kotlin.math.roundToInt

class ConfirmDialogFragment : BaseBindingDialogFragment() {
    
    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply { arguments = Bundle() }
        }
    }
    
    /**
     * Scoped to the activity, so other screens of that activity get the same instance; lazy, so
     * requireActivity runs only on first use, after attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PolicyViewModel::class.java)
    }
    
    private lateinit var binding: ConfirmDialogBinding
    
    /**
     * For a screen width of 1080 px this gives 1080 × 0.86 = 928.8, rounded to 929.
     */
    override fun getDialogHeight(): Int {
        // 86% of the screen width
        return (DimenUtils.screenWidth * 0.86f).roundToInt()
    }
    
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Binding is lateinit and must be set here before onActivityCreated reads it.
        binding = ConfirmDialogBinding.inflate(inflater, container, false).apply {
            agreeButton.setOnClickListener { checkAndAgree() }
            disagreeButton.setOnClickListener { exitApp() }
        }
        return binding
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        binding.setViewModel(viewModel)
        viewModel.loadAllTexts()
        // Without this movement method, link spans in the text would not respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        // Also enable link clicks on the second text
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        
        AnalyticsBridge.log(StringDecoder.decode(byteArrayOf(), 115), mapOf<String, Any>(
            (StringDecoder.decode(byteArrayOf(), 62)) to (StringDecoder.decode(byteArrayOf(), 23))
        ))
    }
    
    /**
     * Check if user has ticked the agreement box and proceed
     */
    private fun checkAndAgree() {
        // An unticked box only shows a toast; the dialog stays open and no result code is set.
        if (binding.agreeCheckBox.isChecked) {
            agreeAndDismiss()
        } else {
            Toast.makeText(requireContext(), AppContextHolder.getString(R.string.rt6), Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Agree and dismiss
     */
    private fun agreeAndDismiss() {
        AnalyticsBridge.log(Decryptor.decrypt(byteArrayOf(), 125), mapOf<String, Any>(
            (Decryptor.decrypt(byteArrayOf(), 52)) to (Decryptor.decrypt(byteArrayOf(), 199))
        ))
        
        setResultCode(-1)
        
        // Save the agreement timestamp
        val currentTime = System.currentTimeMillis()
        // The same captured value goes to both stores, so they hold identical timestamps.
        SettingsStore.instance.setTimeFour(currentTime)
        Prefs.setTimestamp(currentTime)
        

        ActivityBridge.start()
        // Allows dismissing even after the activity has saved its state.
        dismissAllowingStateLoss()
    }
    
    /**
     * Handle disagree button click
     */
    private fun exitApp() {
        AnalyticsBridge.log(StringDecoder.decode(byteArrayOf(), 84), mapOf<String, Any>(
            (Decryptor.decrypt(byteArrayOf(), 105)) to (StringDecoder.decode(byteArrayOf(), 131))
        ))
        
        // No timestamp is stored on this path.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cannot be dismissed by touching outside or pressing back
        isCancelable = false
    }
    
    private val viewCache = mutableMapOf<Int, View>()
    
    override fun findCachedView(id: Int): View? {
        // Returns the cached view, or looks it up in the current hierarchy and caches it if found;
        // returns null without caching when there is no view or no match.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
    
    override fun clearViewCache() {
        viewCache.clear()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so views from a destroyed hierarchy are not returned later.
        clearViewCache()
    }
}
