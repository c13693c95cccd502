/*
 * Hands an ad event to another screen in one of three ways: by starting an activity directly, by
 * building a route whose result is a NavRequest, or by creating a dialog fragment. report and
 * getResults first put the event into the shared CacheManager, each under its own key.
 * createFragment puts nothing in the cache and passes fields as string extras on the route
 * instead. AdEvent holds the fields and copies them onto each receiving screen through its bindTo
 * overloads.
 */
package app.browser.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.base.support.AppContextHolder
import app.base.support.NavRequest
import app.crypto2.Decryptor
import app.log.Logger2
import app.router.NavigationRouter
import app.rx.fragment.BaseBindingDialogFragment
import app.tasks.queue.FragmentCache.CacheManager
import com.text.codec.StringDecoder
import com.webpage.WebPageActivity
import com.wellevio.DualFragmentActivity

object AdReporter {
    @JvmField
    val channel = StringDecoder.decode(byteArrayOf(), 10)

    @JvmField
    val tag: String = Decryptor.decrypt2(byteArrayOf(), 78)

    @JvmStatic
    fun report(context: Context?, adEvent: AdEvent) {
        // The event is cached before startActivity, so it is stored before the launch is
        // requested.
        CacheManager.getInstance().put(StringDecoder.decode(byteArrayOf(), 158), adEvent)
        Logger2.d(Decryptor.decrypt2(byteArrayOf(), 150), Decryptor.decrypt2(byteArrayOf(), 54) + adEvent.adId)
        // The page's route name is hidden: its screen is started by class
        val host = context ?: AppContextHolder.getApplication()
        val intent = Intent(host, WebPageActivity::class.java)
        // Starting an activity from a non-Activity context, such as the application fallback,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (host !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        host.startActivity(intent)
    }

    @JvmStatic
    fun getResults(context: Context?, adEvent: AdEvent): NavRequest {
        CacheManager.getInstance().put(StringDecoder.decode(byteArrayOf(), 60), adEvent)
        // The hard cast throws if navigation yields anything other than a NavRequest, including
        // null.
        return NavigationRouter.getListener().build(Decryptor.decrypt2(byteArrayOf(), 193)).navigation() as NavRequest
    }

    @JvmStatic
    fun createFragment(
        context: Context?,
        adEvent: AdEvent
    ): BaseBindingDialogFragment? {
        val request = NavigationRouter.getListener().build(StringDecoder.decode(byteArrayOf(), 50))
            .withString(Decryptor.decrypt2(byteArrayOf(), 16), adEvent.adId)
            .withString(Decryptor.decrypt2(byteArrayOf(), 153), adEvent.title)
        // An empty label leaves that extra off the route instead of sending a blank value.
        if (adEvent.label.isNotEmpty()) {
            request.withString(StringDecoder.decode(byteArrayOf(), 110), adEvent.label)
        }
        // The safe cast returns null when the route yields no BaseBindingDialogFragment.
        return request.navigation() as? BaseBindingDialogFragment
    }

    /**
     * Only adId is required; the other fields default to empty or false and can be changed after
     * construction.
     */
    data class AdEvent(
        var adId: String,
        var title: String = "",
        var url: String = "",
        var label: String = "",
        var autoLoad: Boolean = false
    ) {
        fun bindTo(fragment: ToolbarPageFragment) {
            fragment.title = title
        }

        fun bindTo(fragment: WebViewFragment) {
            fragment.url = adId
            fragment.pageTitle = label
            fragment.initialUrl = url
            fragment.autoLoad = autoLoad
        }

        fun bindTo(activity: WebPageActivity) {
            activity.extraA = adId
            activity.extraB = title
            activity.extraC = label
            activity.extraD = url
            activity.enabled = autoLoad
        }

        /** The two-page host carries the same fields as the web page screen. */
        fun bindTo(activity: DualFragmentActivity) {
            activity.extraA = adId
            activity.extraB = title
            activity.extraC = label
            activity.extraD = url
            activity.enabled = autoLoad
        }

        /**
         * Replaces the generated data-class toString by joining each field after its own decoded
         * prefix and closing with a parenthesis.
         */
        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), 105) + adId +
                StringDecoder.decode(byteArrayOf(), 109) + title +
                Decryptor.decrypt2(byteArrayOf(), 235) + url +
                Decryptor.decrypt2(byteArrayOf(), 180) + label +
                Decryptor.decrypt2(byteArrayOf(), 43) + autoLoad +
                ")"
    }
}
