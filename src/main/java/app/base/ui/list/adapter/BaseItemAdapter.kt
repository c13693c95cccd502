package app.base.ui.list.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The app's list adapter: one item layout, bound by [convert] for each item. */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    fun setItems(items: Collection<T>) = setList(items)

    fun getItems(): MutableList<T> = data
}
