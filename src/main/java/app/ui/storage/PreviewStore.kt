/*
 * Holds the shared media list in memory and publishes it through itemsLiveData after each change;
 * removing an item that is not in the list publishes nothing.
 */
package app.ui.storage

import app.databinding.MediaItem
import app.ui.util.FileItemsLiveData

object PreviewStore {
    private val items = mutableListOf<MediaItem>()
    val itemsLiveData = FileItemsLiveData<List<MediaItem>>()

    fun setItems(newItems: List<MediaItem>) {
        items.clear()
        items.addAll(newItems)
        itemsLiveData.postValue(items)
    }

    fun removeItem(item: MediaItem) {
        val remove = items.remove(item)
        if (remove) {
            itemsLiveData.postValue(items)
        }
    }
}
