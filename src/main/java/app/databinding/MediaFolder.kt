/*
 * Groups the media items that share one parent directory, with a cover item.
 */
package app.databinding

data class MediaFolder(val name: String, val path: String, val images: ArrayList<MediaItem>, val cover: MediaItem)
