/*
 * Starts the reader activity for a URL, can refuse to start it when no ad is ready for that URL,
 * and reports results through callbacks. Every public launch overload builds
 * ReaderActivity.ViewParams and ends in launchActivity, which applies the ad check and starts the
 * activity with a ResultCallback wrapping the caller's callback. Overloads that take a
 * Callback2<DialogResultCode> are adapted by callbackResultConsumer. Each launch returns true when
 * the activity was started and false when the check stopped it.
 */
package app.content.launch

import ad.loader.AdManager
import ads.identifier.settings.AdTrackingSettings
import android.content.Context
import app.crypto2.Decryptor
import app.events.Callback2
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import com.talralin.payment.ReaderActivity

object ContentLauncher {

    fun launch(
        context: Context,
        url: String,
        isChecked: Boolean = true,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ): Boolean {
        return launchActivity(
            context,
            ReaderActivity.ViewParams(url),
            isChecked,
            callback
        )
    }

    fun isAdReady(url: String): Boolean {
        return AdManager.getInstance().hasAd(url)
    }

    fun launchParams(
        context: Context,
        params: ReaderActivity.ViewParams,
        isChecked: Boolean = true,
        callback: Callback2<DialogResultCode>? = null,
    ): Boolean {
        return launchActivity(context, params, isChecked, callbackResultConsumer(callback))
    }

    /**
     * With isChecked true the ad lookup is skipped and the activity always starts. With false, a
     * URL with no ready ad gets one UNAVAILABLE result carrying LoadRequest(params.url), and no
     * activity starts.
     */
    fun launchActivity(
        context: Context,
        params: ReaderActivity.ViewParams,
        isChecked: Boolean = true,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ): Boolean {
        // Without a forced launch, report an unavailable result when no ad is ready
        if (!isChecked && !AdManager.getInstance().hasAd(params.url)) {
            callback?.accept(
                TaggedValue(
                    LoadRequest(params.url),
                    DialogResultCode.UNAVAILABLE,
                    Decryptor.decrypt2(byteArrayOf(), 111)
                )
            )
            // The callback has already run synchronously by this point, so a false return and the
            // UNAVAILABLE result arrive together.
            return false
        }
        // The caller's callback is wrapped rather than passed directly, so a COMPLETED result can
        // also update the context's ad-tracking setting.
        ReaderActivity.Launcher.startActivity(
            context,
            params,
            ContentLauncher.ResultCallback(context, callback)
        )
        return true
    }

    /**
     * @see ContentLauncher#launch
     */
    fun launchWithResult(
        context: Context,
        url: String,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ): Boolean {
        // Passing isChecked = true means this path never consults AdManager before starting.
        return launch(context, url, isChecked = true, callback)
    }

    /**
     * With a callback, AdManager is asked to request an ad for the URL and deliver it to that
     * callback. Without one, only hasCachedAd is queried.
     */
    fun setAdCallback(
        url: String,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ) {
        if (callback != null) {
            AdManager.getInstance().requestAd(url, callback)
            return
        }
        AdManager.getInstance().hasCachedAd(url)
    }

    fun launchUrl(
        context: Context,
        url: String,
        hasValidAd: Boolean = true,
        callback: Callback2<DialogResultCode>? = null,
    ): Boolean {
        return launchParams(
            context,
            ReaderActivity.ViewParams(url),
            hasValidAd,
            callback
        )
    }

    /**
     * Default launch with result callback.
     */
    fun launchDefault(
        context: Context,
        url: String,
        callback: Callback2<DialogResultCode>? = null,
    ): Boolean {
        return launchUrl(context, url, hasValidAd = true, callback)
    }

    /**
     * Only the result code (item) of each TaggedValue reaches the consumer, and the rest of the
     * tagged value is dropped. A null consumer makes the adapter a no-op.
     */
    private fun callbackResultConsumer(consumer: Callback2<DialogResultCode>?): Callback2<TaggedValue<LoadRequest>> {
        return Callback2 { taggedResult ->
            if (consumer != null) {
                consumer.accept(taggedResult.item)
            }
        }
    }

    class ResultCallback(
        private val context: Context,
        private val callback: Callback2<TaggedValue<LoadRequest>>?,
    ) : Callback2<TaggedValue<LoadRequest>> {
        /**
         * The caller sees every result first. Limit-ad-tracking is then set to false only for
         * COMPLETED, and only when the context implements AdTrackingSettings. Any other code or
         * context has no side effect.
         */
        override fun accept(result: TaggedValue<LoadRequest>) {
            callback?.accept(result)
            when (result.item) {
                DialogResultCode.COMPLETED -> {
                    if (context is AdTrackingSettings) {
                        context.setLimitAdTracking(false)
                    }
                }
                else -> {}
            }
        }
    }
}
