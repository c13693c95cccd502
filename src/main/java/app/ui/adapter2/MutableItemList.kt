package app.ui.adapter2

/** The editing operations of a list adapter; each one updates the list and notifies the view. */
interface MutableItemList<T> {
    fun add(`object`: T)
    fun addAll(list: List<T>)
    fun addAllAt(i: Int, list: List<T>)
    fun addAt(position: Int, `object`: T)
    fun clear()
    fun remove(`object`: T): T?
    fun remove(position: Int): T?
    fun setItems(list: MutableList<T>?)
}
