/*
 * Gives ListAdapter subclasses a LayoutInflater built from the constructor's context, plus a
 * fallback diff callback that treats two items as the same, and as unchanged, whenever equals says
 * so.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {
    var inflater: LayoutInflater

    constructor(context: Context, diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback) {
        inflater = LayoutInflater.from(context)
    }

    /**
     * With no callback given, an item that stays equal to its old value is treated as unchanged
     * and is not rebound.
     */
    constructor(context: Context) : this(context, DefaultDiffCallback())
    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Reads the differ's current list, which can lag a just-submitted list until the background
     * diff finishes.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    class DefaultDiffCallback<T> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }
    }
}
