/*
 * Describes one page entry for a paged UI: each createFragment call builds a new
 * SpeakerCleanFragment, and the other overrides return a title and fixed resource values to the
 * page host.
 */
package albedor.databinding

import androidx.fragment.app.Fragment
import app.activitystate.AppActivityManager
import app.ui.page.PageItem
import com.xxz.sjzhfd.R

class SpeakerCleanTab : PageItem() {
    override fun createFragment(): Fragment {
        return SpeakerCleanFragment()
    }

    override fun getTitle(): String {
        // getString is called on whatever getForegroundState returns, so the title depends on that
        // state being available at the moment getTitle runs.
        var title=AppActivityManager.getForegroundState()
        return title.getString(R.string.biz)
    }

    override fun getTitleRes(): Int {
        return R.drawable.t9q
    }

    override fun getIconRes(): Int {
        return 90004
    }

    override fun getLabelRes(): Int {
        return 0
    }

    override fun getPosition(): Int {
        return R.drawable.ln_
    }
}
