package app.tab

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/**
 * One tab of the tab shell: its type, its title, whether it is shown, and its page, which the tab makes
 * directly or loads; the tab helper keeps the page that was made.
 */
open class TabItem(val type: Int, val title: String, val isClickable: Boolean) {
    private var page: Fragment? = null

    val fragment: Fragment?
        get() = page

    fun setFragment(fragment: Fragment?) {
        page = fragment
    }

    open fun createFragment(): Fragment? = null

    open fun observeFragment(): Observable<Fragment>? = null
}
