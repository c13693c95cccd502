/*
 * Builds a tab bar backed by a ViewPager2 and fills it with the pages of the active modules from
 * ModuleRegistry. Init inflates the layout, reads a text size attribute, registers a selection
 * listener and builds a TabLayoutMediator whose strategy creates one custom tab view per page,
 * then creates the adapter. reloadTabs fetches the modules and hands the filtered list to
 * setAdapter, which configures the pager once, attaches the mediator and updates the adapter data.
 * Tab events are passed to a TabListener together with the page at that index in adapter.list, and
 * selectedPosition records the last selected index for getCurrentTab.
 */
package com.baidu.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.crypto2.Decryptor
import app.databinding3.FragmentDispatcher
import app.databinding3.ModuleRegistry
import app.pager.adapter.TabPagerAdapter
import app.databinding.layout.TabPagerBinding
import app.ui.page.PageItem
import app.pager.view.TabItemView
import app.log.Logger2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R

/**
 * Both code and XML construction end up here. Init casts the context to FragmentActivity, so any
 * other context makes the cast throw a ClassCastException.
 */
class TabStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // ================= DataBinding =================
    private val binding: TabPagerBinding

    // ================= ViewPager =================
    private lateinit var adapter: TabPagerAdapter

    // ================= Mediator =================
    private var tabMediator: TabLayoutMediator? = null

    // ================= 状态 =================
    private var selectedPosition = 0

    /** UI 事件回调 */
    interface TabListener {
        fun onTabSelected(position: Int, page: PageItem)
        fun onTabReselected(position: Int, page: PageItem)
        fun onTabUnselected(position: Int, page: PageItem)
        /**
         * Fires only after reloadTabs has passed a non-empty module list to the adapter. It does
         * not fire when the registry returns nothing.
         */
        fun onTabsChanged()
    }

    /**
     * Set to null in onDetachedFromWindow, so callbacks stop once the view leaves the window.
     */
    private var listener: TabListener? = null

    // ================= TabLayout 事件监听 =================
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return

            // Only selection updates selectedPosition; unselect and reselect leave it as it was.
            // For example, tapping tab 2 and then tab 0 leaves it at 0.
            selectedPosition = tab.position
            listener?.onTabSelected(selectedPosition, adapter.list[selectedPosition])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) return
            // The page is looked up before the listener null check, so tab.position must be a
            // valid index in adapter.list even when no listener is set.
            val page = adapter.list[tab.position]
            listener?.onTabUnselected(tab.position, page)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val page = adapter.list[tab.position]
            listener?.onTabReselected(tab.position, page)
        }
    }

    /**
     * adapter is lateinit and assigned last, yet the mediator strategy reads it. That works
     * because the strategy only runs after attach() in setAdapter, and by then init has finished.
     */
    init {
        // 使用dataBinding时，通过DataBindingUtil.inflate把layout加到this上
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.c1z, this, true
        )

        // 读取属性
        val attrArray = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.textSize,
                R.attr.v5k,
                R.attr.sbh,
                R.attr.u5b,
                R.attr.zga,
                R.attr.snp,
                R.attr.g5k,
                R.attr.lb2,
                R.attr.r8w,
                R.attr.diy,
                R.attr.a98,
                R.attr.cvf,
                R.attr.shn,
                R.attr.tl2,
                R.attr.g3g,
                R.attr.tid,
                R.attr.o8g,
                R.attr.zv,
                R.attr.sc7,
                R.attr.zyr,
                R.attr.uwa,
                R.attr.xkd,
                R.attr.q7e,
                R.attr.s7w,
                R.attr.ajk,
                R.attr.z8l,
                R.attr.gk5
            ), defStyle, 0
        )

        // Of all the requested attributes, only index 0 (textSize) is read, with 0f when it is
        // unset. The array is recycled right after and must not be read again.
        val customTextSize = attrArray.getDimension(0, 0f)
        attrArray.recycle()
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // ================= 初始化 Mediator =================
        val ctx = context as FragmentActivity
        // The two true flags are autoRefresh and smoothScroll, so the tabs are rebuilt whenever
        // the adapter data changes. The mediator is created here but not attached.
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabs = adapter.list
                // position is the pager's page index, which is expected to match the same index in
                // adapter.list.
                val pageInfo = tabs[position]

                // Each tab gets a new TabItemView whose icon is a state list: the selected icon
                // tinted with the first color, otherwise the unselected icon tinted with the
                // second.
                val customView = TabItemView(ctx).apply {
                    setTextColors(R.color.m0o)
                    setTextSize(customTextSize)
                    setText(pageInfo.title)
                    setImageResource(
                        createStateDrawable(
                            context,
                            pageInfo.unselectedIcon,
                            pageInfo.selectedIcon,
                            R.color.ck4,
                            R.color.ufs
                        )
                    )
                }
                // The title is set on the tab as well as on the custom view.
                tab.text = pageInfo.title
                tab.customView = customView
            }
        )

        // ================= 初始化 Adapter =================
        adapter = TabPagerAdapter(ctx.supportFragmentManager, ctx.lifecycle)
    }

    /**
     * 更新 Tabs 数据
     */
    private fun setAdapter(pages: List<PageItem>?) {
        val LOG_TAG = Decryptor.decrypt(byteArrayOf(), 9)
        Logger2.d(LOG_TAG, "${StringDecoder.decode(byteArrayOf(), 84)}${pages?.size}")

        // 🔥 只有第一次初始化 ViewPager2
        if (binding.viewPager.adapter == null) {
            // Runs only while the pager has no adapter, so later reloads keep the first
            // configuration. The offscreen limit equals the unfiltered active module count at that
            // moment; with 4 modules the limit is 4.
            binding.viewPager.apply {
                offscreenPageLimit = ModuleRegistry.instance.getActiveModules().size
                isSaveEnabled = false
                // Swiping is off, so pages change only through the tabs.
                isUserInputEnabled = false
                // The adapter must be on the pager before the mediator attaches, because
                // TabLayoutMediator.attach throws an IllegalStateException if the ViewPager2 has
                // no adapter.
                this.adapter = this@TabStripView.adapter
            }
        }

        // 🔥 第一次 attach 在 adapter 放进去之后
        if (tabMediator?.isAttached == false) tabMediator?.attach()

        // 🔥 更新数据
        adapter.update(pages)
    }

    /**
     * 设置 UI 回调
     */
    private fun setOnTabSelectedListener(listener: TabListener?) {
        this.listener = listener
    }

    /**
     * Passing a listener, or null, always triggers a full reload, so a new listener receives
     * onTabsChanged right away.
     */
    fun setTabListener(listener: TabListener? = null) {
        setOnTabSelectedListener(listener)
        reloadTabs()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, isAttached is false, so the next reloadTabs attaches the mediator again.
        tabMediator?.detach()
        listener = null
    }

    /**
     * 初始化 / 重载 Tabs
     */
    fun reloadTabs() {
        val LOG_TAG = Decryptor.decrypt(byteArrayOf(), 122)
        Logger2.d(LOG_TAG, StringDecoder.decode(byteArrayOf(), 60))
        // dispatchFragments receives every active module, while the adapter receives only what
        // filterEnabled returns.
        val pages = ModuleRegistry.instance.getActiveModules()
        // With an empty registry, an error is logged and the method returns, leaving the current
        // tabs in place and not calling onTabsChanged.
        if (pages.isEmpty()) {
            Logger2.e(StringDecoder.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 28))
            return
        }
        FragmentDispatcher.dispatchFragments(pages)

        setAdapter(FragmentDispatcher.filterEnabled(pages))

        listener?.onTabsChanged()
        Logger2.d(StringDecoder.decode(byteArrayOf(), 208), Decryptor.decrypt(byteArrayOf(), 136))
    }

    /**
     * Returns the page at the last selected index, which is 0 before any selection. The lookup
     * fails if adapter.list is empty or has shrunk below that index.
     */
    fun getCurrentTab(): PageItem =
        adapter.list[selectedPosition]

    fun createStateDrawable(
        context: Context,
        @DrawableRes unselectIcon: Int,
        @DrawableRes selectIcon: Int,
        @ColorRes selectedColorRes: Int? = null,
        @ColorRes unselectColorRes: Int? = null,
    ): Drawable {
        // If either icon fails to load, an empty StateListDrawable is returned, so the tab shows
        // no icon.
        val selectDrawable = ResourcesCompat.getDrawable(context.resources, selectIcon, null)
            ?: return StateListDrawable()

        val unselectDrawable = ResourcesCompat.getDrawable(context.resources, unselectIcon, null)
            ?: return StateListDrawable()

        // 用 DrawableCompat 包装，兼容任意 Drawable
        val selectedWrapped = DrawableCompat.wrap(selectDrawable.mutate())
        // mutate() keeps the color filter from spreading to other drawables loaded from the same
        // resource.
        val unselectedWrapped = DrawableCompat.wrap(unselectDrawable.mutate())

        // 着色（如果有颜色）
        selectedColorRes?.let {
            // SRC_IN keeps the icon's alpha and replaces its colors with the tint. A null color
            // resource leaves the icon untinted.
            val selectedColor = ContextCompat.getColor(context, it)
            selectedWrapped.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
        }
        unselectColorRes?.let {
            val unselectedColor = ContextCompat.getColor(context, it)
            unselectedWrapped.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
        }

        // 构建 State 规则
        val stateDrawable = StateListDrawable()

        // 选中状态
        val selectedStates = listOf(
            android.R.attr.state_pressed,
            android.R.attr.state_focused,
            android.R.attr.state_selected
        )
        // Each state gets its own single-state entry, so pressed, focused or selected alone shows
        // the selected icon. Entries are matched in the order added, so the empty catch-all entry
        // has to come last.
        selectedStates.forEach { state ->
            stateDrawable.addState(intArrayOf(state), selectedWrapped)
        }

        // 默认未选中
        stateDrawable.addState(intArrayOf(), unselectedWrapped)

        return stateDrawable
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 28)
    }
}
