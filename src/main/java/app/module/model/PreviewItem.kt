package app.module.model

/**
 * Mutable preview entry whose click callback defaults to doing nothing.
 */
data class PreviewItem(
    var itemId:Int = 0,
    var title: String = "",
    var url: String = "",
    var selected: Boolean = false,
    var tag:String = "",
    var onClick: () -> Unit = {}
)
