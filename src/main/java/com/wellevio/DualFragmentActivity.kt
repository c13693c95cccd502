/*
 * Shows two routed fragments in this activity's own layout, but only after an AdReporter.AdEvent
 * is taken from the shared FragmentCache. Without one, the activity finishes at once. The event is
 * bound here and put back under another key before both fragments are placed with a fade. Activity
 * results are forwarded to a lazily built WebViewModel.
 */
package com.wellevio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R
import app.router.NavigationRouter
import app.base.support.CachedViewFragment
import app.base.support.ViewCacheActivity
import app.tasks.queue.FragmentCache
import app.crypto2.Decryptor
import app.browser.web.AdReporter
import app.browser.web.WebViewModel

class DualFragmentActivity : ViewCacheActivity() {

    private val fragmentContainerId = R.id.e0r
    private val secondContainerId = R.id.gdk
    @JvmField
    var extraA = ""
    @JvmField
    var extraB = ""
    @JvmField
    var enabled = false
    @JvmField
    var extraD = StringDecoder.decode(byteArrayOf(), 102)
    @JvmField
    var extraC = ""

    /**
     * The view model is built on first use with a NewInstanceFactory, so WebViewModel must have a
     * no-argument constructor.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            WebViewModel::class.java
        )
    }

    /**
     * replace drops whatever fragment the container already holds, and commit runs the change
     * later, not immediately.
     */
    private fun showFragment(fragment: CachedViewFragment, containerId: Int) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }

    private val viewModel by viewModelLazy

    override fun setupContent() {
        setContentView(R.layout.rcu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onFileResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FragmentCache.getInstance()
        val key = Decryptor.decrypt2(byteArrayOf(), 25)
        // If the cached object is missing or is not an AdEvent, the activity finishes and returns
        // before binding, caching or showing any fragment.
        val p = (FragmentCache.getInstance().take(key)
                as? AdReporter.AdEvent) ?: run {
            finish()
            return
        }
        p.bindTo(this)
        FragmentCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 65), p)
        // This is an unchecked cast, so a route that yields anything but a CachedViewFragment
        // throws ClassCastException.
        val g = NavigationRouter.getInstance().route(Decryptor.decrypt2(byteArrayOf(), 194)).navigation() as CachedViewFragment
        val k = NavigationRouter.getInstance().route(Decryptor.decrypt2(byteArrayOf(), 183)).navigation() as CachedViewFragment
        showFragment(g, fragmentContainerId)
        showFragment(k, secondContainerId)
    }

    @JvmField
    var viewCache4: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache4.clear()
    }

    override fun findCachedView(id: Int): View? {
        // The inner return null exits without storing anything, so missing ids are searched again
        // on each call, while found views stay cached until clearViewCache.
        return viewCache4.getOrPut(id) { findViewById(id) ?: return null }
    }
}
