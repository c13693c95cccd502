/*
 * Maps tab types to tab positions, forwards state changes to custom tab views, prepares and
 * filters tab fragments, sends in-app broadcasts about tab changes, and builds fragment streams
 * from configured tab entries. The position of a type in a TabItem list is used directly as the
 * TabLayout tab index, so callers must pass lists in the same order as the layout's tabs.
 * Configured entries are read fresh from ConfigStore on each lookup, from four fixed slots.
 */
package app.tabs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.config3.TabConfig
import app.ad.config.ConfigStore
import app.cache2.AppSession
import app.crypto2.Decryptor
import app.fragment.loading.FragmentLoader
import app.ads.core.fragment.loading.ResourceIds
import app.base.support.ViewCacheActivity
import app.log.Logger2
import app.tab.TabItem
import app.tabs.callbacks.Callback2
import com.google.android.material.tabs.TabLayout
import com.s.j.StringDecoder
import io.reactivex.rxjava3.core.Observable

object TabHelper {

    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), 183)

    /**
     * The counter moves in step with the loop, so list[index] is the matching element itself; the
     * first match wins and an empty list gives null.
     */
    private fun findFirstOfType(list: List<TabItem>, type: Int): TabItem? {
        var index = 0
        for (x in list) {
            if (x.type == type) {
                return list[index]
            }
            index = index + 1
        }
        return null
    }

    /**
     * Gives the first matching position, so duplicate types resolve to the earliest one; -1 means
     * no match or an empty list.
     */
    private fun indexOfType(list: List<TabItem>, type: Int): Int {
        var index = 0
        for (x in list) {
            if (x.type == type) {
                return index
            }
            index = index + 1
        }
        return -1
    }

    /**
     * Only a custom view that implements Callback2 gets onToggle; tabs with any other view, or no
     * custom view, are left unchanged without logging.
     */
    fun selectTabAt(tabLayout: TabLayout, list: List<TabItem>, type: Int, select: Boolean) {

        val v = getTabAtType(tabLayout, list, type);
        if (v == null) {
            Logger2.d(Decryptor.decrypt2(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 205) + type)
            return
        }
        val customView = v.customView
        if (customView is Callback2) {
            customView.onToggle(select)
        }
    }

    /**
     * The result is also null when the type is found but the layout has fewer tabs, because
     * getTabAt returns null for an out-of-range index. For example, a type at list index 2 gives
     * the third tab.
     */
    fun getTabAtType(tabLayout: TabLayout, list: List<TabItem>, type: Int): TabLayout.Tab? {
        val index = indexOfType(list, type)
        if (index < 0) {
            Logger2.d(StringDecoder.decode(byteArrayOf(), 62), StringDecoder.decode(byteArrayOf(), 62) + type)
            return null
        }
        return tabLayout.getTabAt(index)
    }


    /**
     * Items that are not clickable, or that already hold a fragment, are skipped, so repeated
     * calls never replace an existing fragment.
     */
    fun loadFragments(list: List<TabItem>) {
        Logger2.d(Decryptor.decrypt2(byteArrayOf(), 39), Decryptor.decrypt2(byteArrayOf(), 26))

        for (item in list) {
            if (!item.isClickable) {
                Logger2.d(StringDecoder.decode(byteArrayOf(), 80), Decryptor.decrypt2(byteArrayOf(), 103) + item.title + StringDecoder.decode(byteArrayOf(), 214))
                continue
            }
            if (item.fragment != null) {
                continue
            }

            // A failed load leaves the fragment null
            var fragment: Fragment? = null
            try {
                // createFragment is tried first, and observeFragment is used only when it returns
                // null; blockingFirst holds the calling thread until the first emission.
                fragment = item.createFragment() ?: item.observeFragment()?.blockingFirst()
            } catch (e: Throwable) {
                // Any failure, including an error or empty stream from blockingFirst, is only
                // printed, and the item still gets setFragment(null).
                e.printStackTrace()
            }
            item.setFragment(fragment)
        }

        Logger2.d(Decryptor.decrypt2(byteArrayOf(), 33), Decryptor.decrypt2(byteArrayOf(), 72))
    }

    /**
     * Works on a copy, so the caller's list is untouched and order is kept; only clickable items
     * that already have a fragment remain, which is why this is meaningful after loadFragments.
     */
    fun filterValid(list: List<TabItem>): List<TabItem> {
        val copyList = list.toMutableList()
        val iterator = copyList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // 设置该项是否显示
            if(!item.isClickable) {
                iterator.remove()
            } else if (item.fragment == null) {
                iterator.remove()
            }
        }
        return copyList;
    }


    /**
     * LocalBroadcastManager delivers only to receivers registered through it in this process.
     */
    fun sendSelectBroadcast(context: Context, type: Int, selected: Boolean) {
        Logger2.d(StringDecoder.decode(byteArrayOf(), 24), Decryptor.decrypt2(byteArrayOf(), 247) + type + StringDecoder.decode(byteArrayOf(), 137) + selected)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 237))
        intent.putExtra(Decryptor.decrypt2(byteArrayOf(), 248), type)
        intent.putExtra(Decryptor.decrypt2(byteArrayOf(), 31), selected)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendPositionBroadcast(context: Context, type: Int, position: Int) {
        Logger2.d(StringDecoder.decode(byteArrayOf(), 187), Decryptor.decrypt2(byteArrayOf(), 239) + type + StringDecoder.decode(byteArrayOf(), 123) + position)
        val intent = Intent(Decryptor.decrypt2(byteArrayOf(), 184))
        intent.putExtra(Decryptor.decrypt2(byteArrayOf(), 184), type)
        intent.putExtra(Decryptor.decrypt2(byteArrayOf(), 72), position)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    /**
     * A type that matches neither branch, a set AppSession flag, or a non-ViewCacheActivity host
     * all yield an error Observable instead of throwing, so the failure reaches the subscriber.
     * withHide only affects the ResourceIds path.
     */
    fun createFragment(activity: FragmentActivity, item: TabConfig.TabItem, withHide: Boolean = true): Observable<Fragment> {

        if (item.type == StringDecoder.decode(byteArrayOf(), 249)) {
            return if(AppSession.isFlagEnabled()) {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 64)))
            } else {
                ResourceIds(item, activity, withHide, false).observeFragment()
            }
        }
        if (item.type == Decryptor.decrypt2(byteArrayOf(), 136)) {
            return if (activity is ViewCacheActivity) {
                FragmentLoader(activity, item).observeFragment()
            } else {
                Observable.error(IllegalStateException(Decryptor.decrypt2(byteArrayOf(), 75)))
            }
        }

        return Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 213)))
    }

    fun setTabValue(tabLayout: TabLayout, list: List<TabItem>, type: Int, value: Int) {
        val tabAt = TabHelper.getTabAtType(tabLayout, list, type)
        if (tabAt == null) {
            Logger2.d(Decryptor.decrypt2(byteArrayOf(), 165), Decryptor.decrypt2(byteArrayOf(), 234) + type)
            return
        }
        val tabView = tabAt.customView
        if (tabView is Callback2) {
            tabView.onSelect(value)
        }
    }

    /**
     * Always returns four entries in slot order, keeping nulls when the config or a slot is
     * missing, so positions stay aligned with slot numbers.
     */
    fun buildTabTypes(): MutableList<TabConfig.TabItem?> {
        val holder: MutableList<TabConfig.TabItem?> = ArrayList()
        holder.add(ConfigStore.getConfigData()?.tabConfig?.tab1)
        holder.add(ConfigStore.getConfigData()?.tabConfig?.tab2)
        holder.add(ConfigStore.getConfigData()?.tabConfig?.tab3)
        holder.add(ConfigStore.getConfigData()?.tabConfig?.tab4)
        return holder
    }

    fun findInList(holder: MutableList<TabConfig.TabItem?>, type: String): TabConfig.TabItem? {
        for (item in holder) {
            // Null entries never match, since their safe-call type is null and type is a non-null
            // String.
            if (item?.type == type) {
                return item
            }
        }
        return null
    }

    fun findByTypeName(type: String): TabConfig.TabItem? {
        val holder = buildTabTypes()
        return TabHelper.findInList(holder, type)
    }
}
