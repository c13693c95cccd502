/*
 * Holds a mutable, possibly null list of items for a RecyclerView and follows each change to it
 * with the matching notify call, so rows are inserted, removed or refreshed in place. A null list
 * counts as zero items; the bulk add methods replace it with a copy of the given list, while
 * single adds and removals leave it null.
 */
package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<Holder : RecyclerView.ViewHolder, T>(
    val context: Context,
    private var items: MutableList<T>?
) : RecyclerView.Adapter<Holder>(), MutableItemList<T> {
    var inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItems(): List<T>? {
        return items
    }

    /**
     * Out-of-range positions and a null list both yield null instead of throwing.
     */
    fun getItem(position: Int): T? {
        if (items != null && position >= 0 && position < items!!.size) {
            return items!![position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    /**
     * With no list held, the item is dropped and nothing is notified.
     */
    override fun add(`object`: T) {
        if (items != null) {
            items!!.add(`object`)
            notifyItemInserted(items!!.size - 1)
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun addAll(list: List<T>) {
        if (items != null) {
            val itemsSize = items!!.size
            items!!.addAll(list)
            notifyItemRangeInserted(itemsSize, list.size)
        } else {
            items = list.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    override fun addAllAt(i: Int, list: List<T>) {
        var i = i
        if (items != null) {
            // An index at or past the end appends: with 3 items and i = 7, the list goes in at 3
            // and the inserted range starts at 3.
            if (i >= items!!.size) {
                i = items!!.size
                items!!.addAll(list)
            } else {
                items!!.addAll(i, list)
            }
            notifyItemRangeInserted(i, list.size)
        } else {
            items = list.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    fun insertAll(i: Int, list: List<T>) {
        if (items != null) {
            val itemsSize = items!!.size
            items!!.addAll(i, list)
            notifyItemRangeInserted(i, list.size)
        } else {
            items = list.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    override fun addAt(position: Int, `object`: T) {
        if (items != null) {
            items!!.add(position, `object`)
        }
        notifyItemInserted(position)
    }

    override fun clear() {
        if (items != null)
            items!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the argument whether or not it was found; an item not in the list changes nothing.
     */
    override fun remove(`object`: T): T? {
        if (items != null) {
            val indexOf = items!!.indexOf(`object`)
            if (indexOf >= 0) {
                items!!.removeAt(indexOf)
                notifyItemRemoved(indexOf)
            }
        }
        return `object`
    }

    /**
     * Returns the removed element, or null when the list is null or the position is out of range.
     */
    override fun remove(position: Int): T? {
        if (items != null && position >= 0 && position < items!!.size) {
            val obj = items!![position]
            items!!.removeAt(position)
            notifyItemRemoved(position)
            return obj
        }
        return null
    }

    /**
     * The old list is emptied in place before being replaced, so any caller still holding it sees
     * it empty; passing the same list skips this but still refreshes every row.
     */
    override fun setItems(list: MutableList<T>?) {
        if (items != list) {
            if (items != null) {
                items!!.clear()
            }
            items = null
            items = list
        }
        notifyDataSetChanged()
    }
}
