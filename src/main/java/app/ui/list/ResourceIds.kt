/*
 * Shows a near-full-screen dialog whose list rows fill in their summaries asynchronously after the
 * list is on screen. Subclasses supply the RecyclerView and the items. onActivityCreated loads the
 * items, wires an ItemAdapter, then runs each item's execute in its own coroutine. Items added
 * through addPart get their list index and a shared listener, so an item calling notifyChanged
 * redraws only its own row. Row clicks pass from ItemViewHolder to the bound item's onClick.
 */
package app.ui.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.support.AppContextHolder
import app.base.support.DimenUtils
import app.crypto2.Decryptor
import app.drawable.shape.SolidRectDrawable
import app.rx.fragment.BaseBindingDialogFragment
import app.ui.adapter2.BaseRecyclerAdapter
import app.ui.adapter2.BindingViewHolder
import app.ui.databinding.ItemBinding
import ui.util.dimen.dpToPx
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ResourceIds : BaseBindingDialogFragment() {

    lateinit var adapter: BaseRecyclerAdapter<ItemViewHolder, ListItem>

    /**
     * Redraws a row by the position stored on the item, so that position must match its index in
     * the adapter's list.
     */
    private val changeListener = Consumer<ListItem> {
        if (it == null) {
            return@Consumer
        }
        adapter.notifyItemChanged(it.position)
    }

    override fun dialogHeight(): Int {
        return (DimenUtils.screenHeight * 0.85f).toInt()
    }

    override fun dialogWidth(): Int {
        val context = context
        // With no attached context, 48 is subtracted as raw pixels rather than dp.
        return DimenUtils.screenWidth - (if (context != null) context.dpToPx(48) else 48)
    }

    fun addPart(dataList: MutableList<ListItem>, item: ListItem) {
        // Read before the add, so the first item gets 0, the second 1, and so on, matching each
        // item's list index.
        item.position = dataList.size
        item.stateListener = changeListener
        dataList.add(item)
    }

    fun addItem(dataList: MutableList<ListItem>, item: ListItem) {
        addPart(dataList, item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scope.launch {
            // The adapter is assigned before any execute is launched, so the change listener never
            // reaches the lateinit field unset.
            val list: ArrayList<ListItem> = loadItems()
            adapter = ItemAdapter(requireContext(), list)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // The qualifier is needed because a bare `adapter` inside apply means the
                // RecyclerView's own property.
                adapter = this@ResourceIds.adapter
                val itemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
                itemDecoration.setDrawable(SolidRectDrawable(1).apply { setColor2(0xffe9e9e9.toInt()) })
                addItemDecoration(itemDecoration)
            }
            list.forEach {
                // A separate coroutine per item lets a slow item leave the others to finish
                // independently.
                scope.launch {
                    it.execute()
                }
            }
        }
    }

    abstract val recyclerView: RecyclerView

    abstract suspend fun loadItems(): ArrayList<ListItem>

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract class ListItem(var title: CharSequence) {
        var summary: CharSequence = ""
        var stateListener: Consumer<ListItem>? = null
        /**
         * Stays -1 unless the item goes through addPart.
         */
        var position = -1
        var tag = ""

        abstract suspend fun execute()

        // Built lazily from the position and title when no tag was set
        val key: String
            get() {
                // The result is stored in tag, so it is built once; a tag set beforehand is
                // returned unchanged. For example, position 0 and title "A" give a key that starts
                // with "1", continues with the decrypted piece, then "A", and ends with ":".
                if (tag.isEmpty()) {
                    tag = (position + 1).toString() + Decryptor.decrypt(byteArrayOf(), 0xCB) + title + ":"
                }
                return tag
            }

        open fun onClick(view: Context?, position: Int) {

        }

        fun notifyChanged() {
            stateListener?.accept(this)
        }

        val context: Context
            get() = AppContextHolder.getApplication()
    }

    class ItemAdapter(context: Context, list: MutableList<ListItem>) : BaseRecyclerAdapter<ItemViewHolder, ListItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(ItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            if (item == null) {
                return
            }
            holder.bind(item, position)
        }
    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<ListItem, ItemBinding>(binding), View.OnClickListener {
        override fun bind(item: ListItem, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            // NO_POSITION means the holder is no longer tied to an adapter row, for example during
            // removal, so the click is ignored.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val item = binding.item
            if (item == null) {
                return
            }
            item.onClick(v?.context, position)
        }
    }

    abstract class AsyncListItem(title: CharSequence) : ListItem(title) {
        override suspend fun execute() {
            // Only loadValue runs on the IO dispatcher. The summary assignment and notifyChanged
            // run back on the caller's context, which here is the fragment's scope.
            val summary = withContext(Dispatchers.IO) {
                loadValue()
            }
            this.summary = summary
            notifyChanged()
        }

        abstract suspend fun loadValue(): CharSequence

    }
}
