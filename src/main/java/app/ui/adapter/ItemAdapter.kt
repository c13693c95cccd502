/*
 * Binds each PreviewItem into a list row. The title is set every time, and the url text, tag text,
 * icon and selection marker are shown or hidden from the item's fields. Each view lookup uses a
 * safe call, so a row layout that lacks one of these ids simply skips that part.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.module.model.PreviewItem
import app.base.ui.list.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xxz.sjzhfd.R

class ItemAdapter(layoutId: Int) : BaseItemAdapter<PreviewItem, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: PreviewItem) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.title)?.text = item.title
            findViewById<TextView>(R.id.t_x)?.apply {
                // GONE removes the view from layout, so it takes no space. For example, an empty
                // url hides the view, while any non-empty string shows it.
                visibility = if (item.url.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.url
            }
            findViewById<TextView>(R.id.gyq)?.apply {
                visibility = if (item.tag.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.tag
            }

            findViewById<ImageView>(R.id.v3j)?.apply {
                // An itemId of 0 hides the icon, but setImageResource still runs with that id.
                visibility = if (item.itemId == 0) View.GONE else View.VISIBLE
                setImageResource(item.itemId)
            }
            findViewById<ImageView>(R.id.snx)?.apply {
                // Only visibility changes here; the marker's image comes from the row layout.
                visibility = if (item.selected) View.VISIBLE else View.GONE
            }
        }
    }
}
