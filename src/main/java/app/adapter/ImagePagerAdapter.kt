/*
 * Binds each MediaItem to an image preview row by loading the item's uri into the row's imageView
 * through ImageLoader.
 */
package app.adapter

import app.base.ui.list.adapter.BaseItemAdapter
import app.image.loader.ImageLoader
import app.databinding.MediaItem
import app.main.preview.databinding.ImagePreviewBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xxz.sjzhfd.R

class ImagePagerAdapter :
    BaseItemAdapter<MediaItem, BaseDataBindingHolder<ImagePreviewBinding>>(R.layout.d83) {
    override fun convert(holder: BaseDataBindingHolder<ImagePreviewBinding>, item: MediaItem) {
        // Nothing is loaded when the holder has no data binding.
        holder.dataBinding?.run {
            ImageLoader.with(context).load(item.uri).into(imageView)
        }
    }

}
