/*
 * Wraps a generated data binding as a RecyclerView row whose item view is the binding's root, and
 * gives subclasses that view's context.
 */
package app.ui.adapter2

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<Data, Binding : ViewDataBinding>(val binding: Binding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder<Data> {

    open val context: Context
        get() = itemView.context
}
