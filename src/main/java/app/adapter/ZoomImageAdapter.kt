/*
 * Binds each MediaItem to a zoomable photo view row: it loads the item's uri, turns off user
 * zooming and sets the view's scale from the item's progress value.
 */
package app.adapter

import app.base.ui.list.adapter.BaseItemAdapter
import app.image.loader.ImageLoader
import app.databinding.MediaItem
import app.main.preview.databinding.ZoomImageBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xxz.sjzhfd.R

/**
 * 可以进行放大缩小的图片
 */
class ZoomImageAdapter :
    BaseItemAdapter<MediaItem, BaseDataBindingHolder<ZoomImageBinding>>(R.layout.k30) {
    override fun convert(holder: BaseDataBindingHolder<ZoomImageBinding>, item: MediaItem) {
        // Stores the row's adapter position at bind time on the item view's tag, so code that
        // holds only the view can read its position.
        holder.itemView.tag = holder.adapterPosition
        holder.dataBinding?.run {
            photoView.isZoomable = false
            ImageLoader.with(context).load(item.uri).into(photoView)
            photoView.scale = item.progress
        }
    }
}
