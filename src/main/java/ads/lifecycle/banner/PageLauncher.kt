/*
 * Opens ad pages through AdPageActivity and uses AdManager's cache to decide whether a page may
 * open. Every single-page entry point leads to launchRequest, with the URL wrapped in
 * AdPageParams. When preloading is off and AdManager has no ad for that URL, the caller gets an
 * OTHER result and nothing starts. The variants that report a code wrap their callback so that
 * only the DialogResultCode reaches the caller. openAllPages instead hands several URLs to
 * AdActivity's launcher.
 */
package ads.lifecycle.banner

import android.content.Context
import app.events.Callback2
import ad.loader.AdManager
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import com.bt.activity.AdActivity
import com.px.adpage.AdPageActivity
import com.strings.codec.StringDecoder

object PageLauncher {

    /**
     * No cache check is made here; the URLs go unchanged to AdActivity's launcher.
     */
    fun openAllPages(context: Context, vararg urls: String) {
        AdActivity.launcher.startActivity(context, *urls)
    }

    fun openPage(
        context: Context,
        url: String,
        preloadIfNeeded: Boolean = true,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ): Boolean {
        return launchRequest(context, AdPageActivity.AdPageParams(url), preloadIfNeeded, callback)
    }

    /**
     * Same as openPage with preloadIfNeeded fixed at true, so an uncached page still opens.
     */
    fun openPageForced(
        context: Context,
        url: String,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ): Boolean {
        return openPage(context, url, true, callback)
    }

    fun openPageWithCode(
        context: Context,
        url: String,
        preloadIfNeeded: Boolean = true,
        callback: Callback2<DialogResultCode>? = null,
    ): Boolean {
        return openRequestWithCode(context, AdPageActivity.AdPageParams(url), preloadIfNeeded, callback)
    }

    /**
     * Same as openPageWithCode with preloadIfNeeded fixed at true.
     */
    fun openPageWithCodeForced(
        context: Context,
        url: String,
        callback: Callback2<DialogResultCode>? = null,
    ): Boolean {
        return openPageWithCode(context, url, true, callback)
    }

    fun openRequestWithCode(
        context: Context,
        params: AdPageActivity.AdPageParams,
        preloadIfNeeded: Boolean = true,
        callback: Callback2<DialogResultCode>? = null,
    ): Boolean {
        // The lambda adapts the caller's DialogResultCode callback to the TaggedValue callback
        // that launchRequest expects; if callback is null, the lambda does nothing.
        return launchRequest(context, params, preloadIfNeeded) { result ->
            deliverResult(callback, result)
        }
    }

    fun isCached(url: String): Boolean {
        return AdManager.getInstance().hasAd(url)
    }

    /**
     * With a callback, AdManager is asked to request the ad and report the outcome; without one,
     * only hasCachedAd is called and its answer is ignored.
     */
    fun preparePage(
        url: String,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ) {
        if (callback != null) {
            AdManager.getInstance().requestAd(url, callback)
        } else {
            AdManager.getInstance().hasCachedAd(url)
        }
    }

    fun launchRequest(
        context: Context,
        params: AdPageActivity.AdPageParams,
        preloadIfNeeded: Boolean = true,
        callback: Callback2<TaggedValue<LoadRequest>>? = null,
    ): Boolean {
        // Without preloading, a page that is not cached yet is reported as OTHER and not opened
        if (!preloadIfNeeded && !AdManager.getInstance().hasAd(params.url)) {
            callback?.accept(
                TaggedValue(
                    LoadRequest(params.url),
                    DialogResultCode.OTHER,
                    StringDecoder.decode(byteArrayOf(), 138),
                )
            )
            // Only this path returns false; true means the activity start was issued, not that the
            // page loaded.
            return false
        }
        AdPageActivity.startActivity(context, params, callback)
        return true
    }

    /**
     * Passes on only the result code held in item and drops the LoadRequest.
     */
    private fun deliverResult(callback: Callback2<DialogResultCode>?, result: TaggedValue<LoadRequest>) {
        callback?.accept(result.item)
    }
}
