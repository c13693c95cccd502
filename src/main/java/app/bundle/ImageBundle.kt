package app.bundle

import app.databinding.MediaItem

/**
 * Pairs a list of media items with a position in one value.
 */
data class ImageBundle(val images: List<MediaItem>,val position:Int)
