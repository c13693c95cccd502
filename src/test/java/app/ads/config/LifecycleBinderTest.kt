package app.ads.config

import androidx.fragment.app.FragmentActivity
import app.activityresult.core.service.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A banner bound to a page's lifecycle loads when the page resumes, with the listener the page gave. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: LifecycleBridge takes the registered provider once, when a page first reaches it.
@Config(instrumentedPackages = ["app.ads.config"])
class LifecycleBinderTest {

    @Test
    fun aResumeLoadsWithTheCallersListener() {
        val heard = mutableListOf<AdLoadListener>()
        AppContextHolder.register(AdConfigProvider::class.java, object : AdConfigProvider {
            override fun loadAd(adConfig: String, adProvider: String, activityProvider: ActivityProvider, ignored: Int, callback: AdLoadListener) {
                heard.add(callback)
            }
            override fun getAdUnitId() = ""
            override fun getAppName() = ""
            override fun getAppVersion() = ""
            override fun getPlacement() = ""
        })
        val page = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val listener = object : AdLoadListener {}

        LifecycleBridge.bindLifecycle(page.get().lifecycle, "", "", ActivityProvider { page.get() }, 0, listener)
        page.start().resume()

        assertEquals(listOf(listener), heard)
    }
}
