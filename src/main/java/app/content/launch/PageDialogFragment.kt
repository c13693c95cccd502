/*
 * Shows a transparent, undimmed dialog that asks AdManager to load content for a key into the
 * binding's container and reports the outcomes through a callback. The factory methods put
 * DialogParams into the arguments bundle and keep the callback in a field. onViewCreated decides
 * whether loading may start, loadPage hands the container and two listeners to AdManager, and
 * handleResult forwards each result and reacts to its code. onDismiss sends one final CLOSE result
 * and then clears the callback.
 */
package app.content.launch

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.rx.fragment.BaseBindingDialogFragment
import app.base.common.info.version.build.util.AppVersion
import app.crypto2.Decryptor
import app.events.Callback2
import ad.loader.AdManager
import app.ads.container.ViewGroupContainer
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import app.ui.splash.SplashHolder
import app.ui.databinding.DialogPageBinding
import app.crash.LogUtil
import app.crash.WindowStyler
import ads.identifier.settings.AdTrackingSettings
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import java.io.Serializable

class PageDialogFragment : BaseBindingDialogFragment() {

    /**
     * requireArguments throws if the fragment was built without arguments, so instances must come
     * from the factory methods.
     */
    private val params: DialogParams by lazy { requireArguments().getSerializable(PARAMS_KEY) as DialogParams }
    private lateinit var binding: DialogPageBinding
    /**
     * Cleared in onDismiss and on CLOSE or DISMISS results, so later results and dismissals reach
     * no callback.
     */
    private var resultCallback: Callback2<TaggedValue<LoadRequest>>? = null

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getDialogWidth(): Int = -1
    override fun getDialogHeight(): Int = -1
    override fun getLayoutResId(): Int = 49
    override fun getTheme(): Int = R.style.ikb
    override fun getBackgroundDrawable(): Drawable =
        ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogPageBinding.inflate(inflater, container, false)
        // The loading view is shown only for full-screen params; newInstance sets fullScreen equal
        // to cancelable.
        if (params.fullScreen) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Zero dim leaves the screen behind undarkened, matching the transparent background.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The reason depends on params.loading, which handleResult sets to true after a RETRY
        // result.
        resultCallback?.let { cb ->
            val reason = if (params.loading)
                Decryptor.decrypt2(byteArrayOf(), 40)
            else
                Decryptor.decrypt2(byteArrayOf(), 250)
            cb.accept(
                TaggedValue(
                    LoadRequest(params.key),
                    DialogResultCode.CLOSE,
                    reason
                )
            )
        }
        // Clearing after delivery means a repeated dismiss sends nothing.
        resultCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { WindowStyler.setLightStatusBarMode(it) }
        val id = params.key
        val cancelable = params.cancelable
        LogUtil.logDebug(
            StringDecoder.decode(byteArrayOf(), 252),
            StringDecoder.decode(byteArrayOf(), 33) + id + Decryptor.decrypt2(byteArrayOf(), 46) + cancelable
        )
        // An empty key never loads, a non-cancelable dialog loads only when hasAd reports the key
        // ready, and a cancelable one always loads. For example, key "x" with cancelable false and
        // hasAd false gives false, so the dialog closes with code -2.
        val canLoad = when {
            id.isEmpty() -> {
                LogUtil.logDebug(
                    StringDecoder.decode(byteArrayOf(), 56),
                    Decryptor.decrypt2(byteArrayOf(), 58)
                )
                false
            }
            !cancelable -> {
                if (AdManager.getInstance().hasAd(id)) true
                else {
                    LogUtil.logDebug(
                        StringDecoder.decode(byteArrayOf(), 34),
                        StringDecoder.decode(byteArrayOf(), 138)
                    )
                    AdManager.getInstance().hasCachedAd(id)
                    false
                }
            }
            else -> true
        }
        if (canLoad) {
            loadPage(id)
        } else {
            // The code is set before dismissing; onDismiss still sends CLOSE if a callback is set.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun loadPage(id: String) {
        // handleConfirm receives the LoadRequest, and handleResult receives each tagged result.
        AdManager.getInstance().loadWithListener(
            id,
            ViewGroupContainer(binding.container),
            this,
            { handleConfirm(this, it) },
            { handleResult(this, it) }
        )
    }

    /**
     * Only called after a RETRY result, so until then the close button has no click listener.
     */
    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
    }

    /**
     * Adapts a plain DialogResultCode callback to the tagged-result type by passing on only the
     * item.
     */
    class ResultConsumer(
        private val callback: Callback2<DialogResultCode>
    ) : Callback2<TaggedValue<LoadRequest>> {
        override fun accept(o: TaggedValue<LoadRequest>) {
            callback.accept(o.item)
        }
    }

    /**
     * Serializable so it can travel in the arguments bundle; the var properties sit outside the
     * constructor, so equals, hashCode and copy ignore them.
     */
    data class DialogParams(
        val key: String,
        val cancelable: Boolean,
        val dismissable: Boolean,
        val fullScreen: Boolean,
    ) : Serializable {
        var loading = false
        var title: String? = null
        var subtitle: String? = null
    }

    companion object {

        @JvmField val DIALOG_TAG: String = StringDecoder.decode(byteArrayOf(), 34)
        private const val PARAMS_KEY = "params"

        @JvmStatic
        fun newInstance(
            key: String,
            cancelable: Boolean = true,
            callback: Callback2<DialogResultCode>
        ): PageDialogFragment {
            // dismissable is always false here, so the close button only logs; fullScreen mirrors
            // cancelable.
            return newInstanceWithParams(
                DialogParams(
                    key,
                    cancelable,
                    false,
                    cancelable
                ), ResultConsumer(callback)
            )
        }

        @JvmStatic
        fun newInstanceWithParams(
            params: DialogParams,
            callback: Callback2<TaggedValue<LoadRequest>>
        ): PageDialogFragment {
            val instance = PageDialogFragment()
            instance.arguments = Bundle().apply { putSerializable(PARAMS_KEY, params) }
            instance.resultCallback = callback
            return instance
        }

        /**
         * Headers are added only when title and subtitle are both non-empty; one alone is ignored.
         */
        private fun handleConfirm(fragment: PageDialogFragment, request: LoadRequest) {
            request.listener = SplashHolder()
            val t = fragment.params.title
            val st = fragment.params.subtitle
            if (!t.isNullOrEmpty() && !st.isNullOrEmpty()) {
                request.putHeaders(t, st)
            }
        }

        private fun handleResult(
            fragment: PageDialogFragment,
            result: TaggedValue<LoadRequest>
        ) {
            LogUtil.logDebug(
                StringDecoder.decode(byteArrayOf(), 244),
                AppVersion.versionName() + StringDecoder.decode(byteArrayOf(), 87) + result
            )
            val act = fragment.activity
            // A finishing or destroyed activity makes the dialog close without forwarding the
            // result; a null activity passes this check.
            if ((act != null && act.isFinishing)
                || (act != null && act.isDestroyed)
            ) {
                fragment.dismissAllowingStateLoss()
                return
            }
            // The callback receives every result, RETRY included, before its code is handled.
            fragment.resultCallback?.accept(result)
            when (result.item) {
                // RETRY hides the loading view, switches the dismiss reason and enables the close
                // button.
                DialogResultCode.RETRY -> {
                    fragment.binding.loadingView.visibility = View.GONE
                    fragment.params.loading = true
                    fragment.setupCloseButton()
                }
                DialogResultCode.CLOSE, DialogResultCode.DISMISS -> {
                    // Clearing first keeps onDismiss from sending a second CLOSE after this
                    // result.
                    fragment.resultCallback = null
                    fragment.dismissAllowingStateLoss()
                }
                DialogResultCode.DECLINE -> {
                    // Applied only when the host activity implements AdTrackingSettings.
                    if (act is AdTrackingSettings) {
                        act.setLimitAdTracking(false)
                    }
                }
                else -> {}
            }
        }

        private fun onCloseClicked(fragment: PageDialogFragment, view: View) {
            LogUtil.logDebug(
                Decryptor.decrypt2(byteArrayOf(), 88),
                StringDecoder.decode(byteArrayOf(), 160)
            )
            // When not dismissable, a click is logged and nothing else happens.
            if (fragment.params.dismissable) {
                fragment.setResultCode(-2)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
