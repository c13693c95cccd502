package com.webpage

import app.activitystate.AppActivityManager
import app.base.support.ViewCacheActivity
import app.browser.web.AdReporter
import app.browser.web.WebViewFragment
import app.crypto2.Decryptor
import app.tasks.queue.FragmentCache
import com.strings.codec.StringDecoder

/**
 * The in-app web page as a screen of its own: it shows the page [extraA] with the title [extraB].
 */
class WebPageActivity : ViewCacheActivity() {

    /** The page's URL. */
    @JvmField
    var extraA: String = ""

    /** The screen's title. */
    @JvmField
    var extraB: String = ""

    /** The page's label. */
    @JvmField
    var extraC: String = ""

    /** The URL the page starts from. */
    @JvmField
    var extraD: String = ""

    /** Whether the page loads at once. */
    @JvmField
    var enabled: Boolean = false

    override fun setupContent() {
        // As DualFragmentActivity: binds the event AdReporter.report cached and leaves it for the page
        (FragmentCache.getInstance().take(Decryptor.decrypt2(byteArrayOf(), 25)) as? AdReporter.AdEvent)?.let {
            it.bindTo(this)
            FragmentCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 65), it)
        }
        title = extraB
        AppActivityManager.navigateToFragment(this, WebViewFragment().apply {
            url = extraA
            pageTitle = extraC
            initialUrl = extraD
            autoLoad = enabled
        })
    }
}
