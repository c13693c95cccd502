/*
 * Binds TextSizeItem rows into the ActionItem data-binding layout. It sizes three text views from
 * a per-type factor and shows or hides a check mark. The child view wjx is registered for child
 * clicks.
 */
package app.ui.sizepicker

import android.util.TypedValue
import android.view.View
import app.log.Logger2
import app.module.ui.main.databinding.ActionItem
import device.screen.BrightnessManager
import app.base.ui.list.adapter.BaseItemAdapter
import app.crypto2.Decryptor
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

/**
 * 文字大小选择适配器
 *
 * 按条目类型在 [BrightnessManager.levelScales] 中取缩放比例（缺省 1.0），
 * 以 dp 为单位设置各 TextView 的文字大小；选中标记只在选中且位于首位的条目显示。
 */
class TextSizeAdapter : BaseItemAdapter<TextSizeItem, BaseDataBindingHolder<ActionItem>>(R.layout.ucz) {

    /**
     * Child view IDs must be registered here before the base adapter dispatches their clicks to
     * its child-click listener.
     */
    init {
        addChildClickViewIds(R.id.wjx)
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ActionItem> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(holder: BaseDataBindingHolder<ActionItem>, item: TextSizeItem) {
        // The lookup is keyed by item.type. For example, a type mapped to 1.25 gives label and
        // subtitle 20dp and title 30dp.
        val scale = BrightnessManager.levelScales[item.type] ?: 1.0f
        Logger2.d(Decryptor.decrypt(byteArrayOf(), 239), Decryptor.decrypt(byteArrayOf(), 238) + scale)
        // When dataBinding is null, nothing is sized or toggled for that row.
        holder.dataBinding?.apply {
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale)
            Logger2.d(StringDecoder.decode(byteArrayOf(), 194), StringDecoder.decode(byteArrayOf(), 182) + 16 * scale)
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24 * scale)
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale)

            // Every branch sets visibility explicitly, so a recycled holder never keeps a stale
            // check mark from an earlier row.
            if (item.selected){
                if (holder.adapterPosition==0){
                    checkMark.visibility = View.VISIBLE
                }else{
                    checkMark.visibility = View.GONE
                }
            }else{
                checkMark.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 144)
    }
}
