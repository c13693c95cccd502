package app.databinding

import android.net.Uri

/**
 * Holds one media entry's name, path, URI, size, thumbnail data and progress.
 */
data class MediaItem(val name: String, val path: String, val uri: Uri, val size: Long, val mediaId: Long = -1L, val thumbUri: Uri? = null, var progress: Float = 1f)
