/*
 * Registers a tools tab as a TabService through the routing annotation, supplying a fixed type and
 * page id of 60001, a title read from string resources, normal and selected tab icons, and a
 * fragment created from a route path. Every getter is recomputed on each call, so the title is
 * looked up in resources each time it is asked for.
 */
package app.routing.service

import androidx.fragment.app.Fragment
import app.common.service.api.TabService
import app.core.FragmentRouter
import app.ui.resources.ResourceHelper
import app.base.support.AppContextHolder
import app.ui.page.PageItem
import app.crypto2.Decryptor
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.strings.crypt.StringDecoder
import com.xxz.sjzhfd.R

@Service(function = [TabService::class])
@IAARouter
class ToolEntryFragment : PageItem(0), TabService {
    override fun getType(): Int = 60001

    override fun getTitle(): String = tabTitle

    override fun getIconRes(): Int = normalIconRes

    override fun getSelectedIconRes(): Int = selectedIconResId

    override fun getPageId(): Int = getType()

    override fun getTitleRes(): Int = 0

    override fun getPosition(): Int = selectedIconResId

    override fun getUnselectedIcon(): Int = normalIconRes

    val tabTitle: String
        get() = ResourceHelper.getString(
            R.string.tab_tools_title
        )

    val normalIconRes: Int
        get() = R.drawable.ic_tab_tools_normal

    val selectedIconResId: Int
        get() = R.drawable.ic_tab_tools_selected

    val routePath: String
        get() = StringDecoder.decode(byteArrayOf(), 173)

    override fun createFragment(): Fragment =
        FragmentRouter.createFragment(AppContextHolder.getContext(), routePath) ?: Fragment()

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not kept.
            Decryptor.decrypt(byteArrayOf(), 123)
        }
    }
}
