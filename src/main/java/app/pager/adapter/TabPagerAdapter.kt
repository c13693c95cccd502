/*
 * Feeds a ViewPager2 from a list of PageItem and reuses an item's own fragment when it holds one;
 * update replaces the whole list and refreshes every page.
 */
package app.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.page.PageItem

class TabPagerAdapter(
    manager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    private val tabs: MutableList<PageItem> = arrayListOf()

    override fun createFragment(position: Int): Fragment {
        // Reuse the page's existing fragment, otherwise let the page create one
        val fragment: Fragment? = tabs[position].fragment
        // When the item holds no fragment, the item builds one, and this adapter returns it
        // without storing it.
        fragment ?: run {
            return tabs[position].createFragment()
        }
        return fragment
    }

    override fun getItemCount(): Int = tabs.size

    val list: MutableList<PageItem>
        get() = tabs

    fun update(list: List<PageItem>?) {
        tabs.clear()
        // Null or empty input leaves zero pages, so update(null) after three tabs makes
        // getItemCount() return 0.
        list?.takeIf { it.isNotEmpty() }?.let { tabs.addAll(it) }
        notifyDataSetChanged()
    }
}
