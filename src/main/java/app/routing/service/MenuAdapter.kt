/*
 * Binds each ToolItem into a data-bound list row: title and subtitle text, title color, the row
 * container's background from the item's icon resource, and one gravity shared by both text views.
 */
package app.routing.service

import app.ui.resources.ResourceHelper
import app.routing.service.databinding.ItemBinding
import app.base.ui.list.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xxz.sjzhfd.R

class MenuAdapter :
    BaseItemAdapter<ToolItem, BaseDataBindingHolder<ItemBinding>>(R.layout.dlg) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBinding>,
        item: ToolItem
    ) {
        // Skips the row entirely when the holder carries no data binding.
        val binding = holder.dataBinding ?: return
        binding.titleView.text = item.title
        binding.subtitleView.text = item.subtitle
        binding.titleView.setTextColor(item.color)
        binding.container.background =
            ResourceHelper.getDrawable(item.iconRes)
        binding.titleView.gravity = item.gravity
        binding.subtitleView.gravity = item.gravity
    }
}
