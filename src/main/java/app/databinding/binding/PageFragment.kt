/*
 * Ties tab-strip events to page analytics. Once the view exists, the fragment logs one page
 * statistic and becomes the strip's listener. Selecting a tab then starts page timing under its
 * title, and unselecting ends it. onTabsChanged and onDestroy start or end timing for whichever
 * tab is current, and each selection also updates the fragment's event-relay registration.
 */
package app.databinding.binding

import android.os.Bundle
import android.view.View
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import app.crypto2.Decryptor
import stats.bridge.AnalyticsManager
import app.actions.dispatch.listener.ActionDispatcher
import app.event.relay.EventRelayHub
import app.livedata.BaseBindingFragment
import app.livedata.CoroutineViewModel
import app.ui.pager.fragment.layout.TabBinding
import app.ui.page.PageItem
import com.text.decode.StringDecoder
import com.baidu.adapter.TabStripView

class PageFragment : BaseBindingFragment<TabBinding, CoroutineViewModel>(),
        TabStripView.TabListener {

    // Reports the page statistic, with the event chosen by the session flag
    private fun streamPageStat() {
        // The flag chooses between two event names and two key/value pairs, and both branches log
        // a one-entry map.
        if (AppSession.isFlagEnabled()) {
            val map = mapOf(
                Decryptor.decrypt2(
                    byteArrayOf(), 130
                ) to StringDecoder.decode(
                    byteArrayOf(), 118
                )
            )
            AnalyticsBridge.log(
                Decryptor.decrypt2(
                    byteArrayOf(), 38
                ), map
            )
        } else {
            val map = mapOf(
                Decryptor.decrypt2(
                    byteArrayOf(), 242
                ) to StringDecoder.decode(
                    byteArrayOf(), 215
                )
            )
            AnalyticsBridge.log(
                StringDecoder.decode(
                    byteArrayOf(), 34
                ), map
            )
        }
    }

    /**
     * Closes the timing that onTabSelected opened under this tab's title, so both calls must use
     * the same title.
     */
    override fun onTabUnselected(tabIndex: Int, tabItem: PageItem) {
        AnalyticsManager.getInstance().onPageEnd(tabItem.title)
    }

    override fun onTabReselected(tabIndex: Int, tabItem: PageItem) {
    }

    override fun onTabSelected(tabIndex: Int, tabItem: PageItem) {
        AnalyticsManager.getInstance().onPageStart(tabItem.title)
        // The selected title goes in as the map's value, so the event records which tab was
        // chosen.
        AnalyticsBridge.log(
            Decryptor.decrypt2(
                byteArrayOf(), 31
            ),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 32) to tabItem.title
            )
        )
        // The registration check decides whether this selection registers or unregisters the
        // fragment, and each call passes a new ActionDispatcher.
        if (EventRelayHub.getInstanceLazy().isRegistered(Decryptor.decrypt2(byteArrayOf(), 4))) {
            EventRelayHub.getInstanceLazy().registerAll(
                this,
                StringDecoder.decode(
                    byteArrayOf(), 23
                ),
                ActionDispatcher()
            )
        } else {
            EventRelayHub.getInstanceLazy().unregisterAll(
                this,
                Decryptor.decrypt2(
                    byteArrayOf(), 95
                ),
                ActionDispatcher()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends timing for the tab still current at destruction, pairing with the start from a
        // selection or from onTabsChanged.
        AnalyticsManager.getInstance().onPageEnd(binding.tabStrip.getCurrentTab().title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        streamPageStat()
        // The listener is set after streamPageStat, so no tab callback reaches this fragment
        // before the page statistic is logged.
        binding.tabStrip.setTabListener(this)
    }

    override fun onTabsChanged() {
        // Starts timing for the tab that is current after the tab set changes, without waiting for
        // a selection callback.
        AnalyticsManager.getInstance().onPageStart(binding.tabStrip.getCurrentTab().title)
    }
}
