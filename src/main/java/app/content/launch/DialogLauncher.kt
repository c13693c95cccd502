/*
 * Shows the page dialog fragment for a URL through a FragmentManager and forwards its results to a
 * callback. Each show overload builds PageDialogFragment.DialogParams and ends in either
 * showParams, which passes the full tagged result, or showResultCode, which wraps a code-only
 * listener in PageDialogFragment.ResultConsumer. Both add the fragment under a tag made from a
 * decoded prefix followed by params.key, so dialogs with different keys get different tags. Unlike
 * the reader launcher, no path here checks ad readiness before showing.
 */
package app.content.launch

import ad.loader.AdManager
import androidx.fragment.app.FragmentManager
import app.events.Callback2
import app.feed.cards.TaggedValue
import app.launch.gate.StateChecker
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import com.strings.decoder.StringDecoder

object DialogLauncher {
    var suppressDialog: Boolean = false

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 241)

    /**
     * showClose fills both the second and fourth DialogParams arguments, and the third is fixed to
     * false. Turning showClose off therefore also turns off the fourth flag. showWithOptions lets
     * those two flags differ.
     */
    fun showDialog(
        url: String,
        fragmentManager: FragmentManager,
        showClose: Boolean = true,
        callback: Callback2<TaggedValue<LoadRequest>>,
    ) {
        showParams(
            PageDialogFragment.DialogParams(url, showClose, false, showClose),
            fragmentManager,
            callback
        )
    }

    fun showParams(
        params: PageDialogFragment.DialogParams,
        fragmentManager: FragmentManager,
        callback: Callback2<TaggedValue<LoadRequest>>,
    ) {
        PageDialogFragment.newInstanceWithParams(params, callback)
            .show(fragmentManager, StringDecoder.decode(byteArrayOf(), 8) + params.key)
    }

    fun isAdReady(url: String): Boolean {
        return AdManager.getInstance().hasAd(url)
    }

    fun showWithOptions(
        url: String,
        fragmentManager: FragmentManager,
        isCancelable: Boolean = true,
        includeAds: Boolean = true,
        resultCallback: Callback2<TaggedValue<LoadRequest>>,
    ) {
        // For example, isCancelable = false with includeAds = true yields DialogParams(url, false,
        // false, true), a combination showDialog cannot produce.
        showParams(
            PageDialogFragment.DialogParams(url, isCancelable, false, includeAds),
            fragmentManager,
            resultCallback
        )
    }

    /**
     * Same branching as the reader launcher's version. A callback triggers an ad request for the
     * URL, and a null callback only queries hasCachedAd.
     */
    fun setAdCallback(
        url: String,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ) {
        if (callback != null) {
            AdManager.getInstance().requestAd(url, callback)
        } else {
            AdManager.getInstance().hasCachedAd(url)
        }
    }

    fun showWithResultCode(
        url: String,
        fragmentManager: FragmentManager,
        isCancelable: Boolean = true,
        resultListener: Callback2<DialogResultCode>,
    ) {
        // isCancelable is reused as the fourth flag, the same way showDialog reuses showClose.
        showResultCode(
            PageDialogFragment.DialogParams(url, isCancelable, false, isCancelable),
            fragmentManager,
            resultListener
        )
    }

    fun showIfFeatureDisabled(
        url: String,
        fragmentManager: FragmentManager,
        isCancelable: Boolean = true,
        resultListener: Callback2<DialogResultCode>,
    ) {
        // When the feature is enabled, the listener gets SKIPPED synchronously and no dialog is
        // shown. The dialog appears only while StateChecker reports the feature disabled.
        if (StateChecker.isFeatureEnabled()) {
            resultListener.accept(DialogResultCode.SKIPPED)
            return
        }
        showResultCode(
            PageDialogFragment.DialogParams(url, isCancelable, false, isCancelable),
            fragmentManager,
            resultListener
        )
    }

    fun showResultCode(
        params: PageDialogFragment.DialogParams,
        fragmentManager: FragmentManager,
        callback: Callback2<DialogResultCode>,
    ) {
        // ResultConsumer adapts the code-only listener to the tagged callback type the fragment
        // expects.
        PageDialogFragment.newInstanceWithParams(
            params,
            PageDialogFragment.ResultConsumer(callback)
        ).show(fragmentManager, StringDecoder.decode(byteArrayOf(), 16) + params.key)
    }
}
