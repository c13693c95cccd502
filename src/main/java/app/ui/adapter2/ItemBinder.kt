package app.ui.adapter2

/** A view holder that shows one item of a list. */
interface ItemBinder<Data> {
    fun bind(item: Data, position: Int)
}
