package app.ui.sizepicker

/**
 * 文字大小条目数据
 */
data class TextSizeItem(
    val type: Int,
    val scale: Float,
    var selected: Boolean
)
