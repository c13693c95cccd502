/*
 * Queries the device media store for images, videos or audio through a LoaderManager and turns the
 * cursor into a flat item list plus items grouped by parent directory. restartLoader stores the
 * type, which is also the loader id, and recreates the loader. When rows arrive, the callbacks
 * pass the cursor to buildFolders, which reads mediaType again to choose the URI and thumbnail
 * handling. Results go to the single FolderListener, which must be set before loading.
 */
package app.databinding

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.core.DebugLog
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import java.io.File

class MediaFolderLoader(val activity: AppCompatActivity) {

    /**
     * Receives the filtered flat list, the directory groups and the type id the load ran with.
     */
    interface FolderListener {
        fun onFoldersLoaded(items: List<MediaItem>, folders: List<MediaFolder>, type: Int)
    }

    // Loader id: 1 images, 2 videos, 3 audio, 11 images with a selection
    private var mediaType = 1
    /**
     * Only one listener is kept; while it is null, buildFolders discards its results.
     */
    private var listener: FolderListener? = null

    private val loaderManager: LoaderManager by lazy {  LoaderManager.getInstance(activity) }
    private val loaderCallbacks: MediaLoaderCallbacks by lazy { MediaLoaderCallbacks() }

    fun setListener(listener: FolderListener) {
        this.listener = listener
    }

    /**
     * Destroying first drops any loader cached under this id, so initLoader queries again instead
     * of redelivering old data; e.g. restartLoader(2) sets mediaType to 2 and runs the video
     * query.
     */
    fun restartLoader(type: Int) {
        mediaType = type
        loaderManager.destroyLoader(type)
        loaderManager.initLoader(type, null, loaderCallbacks)
    }

    fun buildFolders(data: Cursor) {
        val mediaList = ArrayList<MediaItem>()
        val folders = ArrayList<MediaFolder>()
        while (data.moveToNext()) {
            val mediaId = data.getLong(data.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 247)))
            val itemName = data.getString(data.getColumnIndexOrThrow(projection[1])) ?: ""
            val itemPath = data.getString(data.getColumnIndexOrThrow(projection[0])) ?: ""
            // The content URI is built from the row id against the current type's collection; 1,
            // 11 and any other type fall back to images.
            val itemUri = ContentUris.withAppendedId(when (mediaType) {
                2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }, mediaId)
            val itemFile = File(itemPath)

            var thumbUri: Uri? = null
            var thumbId = -1L
            // Audio reads a thumbnail id column; video also builds a FileProvider URI for the file
            // itself; images keep thumbId -1 and a null thumbUri.
            when (mediaType) {
                3 -> thumbId = data.getLong(data.getColumnIndexOrThrow(Decryptor.decrypt(byteArrayOf(), 203)))
                2 -> {
                    thumbUri = FileProvider.getUriForFile(activity, activity.packageName + Decryptor.decrypt(byteArrayOf(), 3), itemFile)
                    thumbId = data.getLong(data.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 12)))
                }
            }
            DebugLog.logVerbose("$itemName $thumbId $itemPath")

            val mediaItem = MediaItem(itemName, itemPath, itemUri, itemFile.length(), thumbId, thumbUri)
            // The flat list skips rows with thumbId 0 or an empty or missing file, since
            // File.length returns 0 when the file is missing; images pass the id test because
            // thumbId stays -1.
            if (thumbId != 0L && itemFile.length() > 0) {
                mediaList.add(mediaItem)
            }

            // Group existing files into folders by their parent directory
            val folder = itemFile.parentFile
            // Grouping has its own test, at least 10 bytes on disk, so an item with thumbId 0 can
            // still be grouped here.
            if (folder != null && itemFile.exists() && itemFile.length() >= 10) {
                var mediaFolder: MediaFolder? = null
                // The loop has no break, so each row costs one comparison per folder; paths stay
                // unique because a folder is only added on a miss.
                for (i in folders) {
                    if (TextUtils.equals(i.path, folder.absolutePath)) {
                        mediaFolder = i
                    }
                }
                if (mediaFolder == null) {
                    val mediaItems = ArrayList<MediaItem>()
                    mediaItems.add(mediaItem)
                    // The first item seen for a directory becomes its cover.
                    folders.add(MediaFolder(folder.name, folder.absolutePath, mediaItems, mediaItem))
                } else {
                    mediaFolder.images.add(mediaItem)
                }
            }
        }
        listener?.onFoldersLoaded(mediaList, folders, mediaType)
    }


    companion object {
        private val projection = arrayOf<String>()

        init {
            Decryptor.decrypt(byteArrayOf(), 58)
        }
    }

    inner class MediaLoaderCallbacks : LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Ids 1 and 11 query images with projection, and 11 adds a selection on its first column;
         * 2 and 3 request all columns; unknown ids get a loader with no URI.
         */
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            return when (id) {
                1 -> CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, StringDecoder.decode(byteArrayOf(), 58))
                2 -> CursorLoader(
                    activity,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    StringDecoder.decode(byteArrayOf(), 251)
                )
                3 -> CursorLoader(
                    activity,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    StringDecoder.decode(byteArrayOf(), 174)
                )
                11 -> CursorLoader(
                    activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    projection[0] + StringDecoder.decode(byteArrayOf(), 200),
                    null,
                    StringDecoder.decode(byteArrayOf(), 150)
                )
                else -> CursorLoader(activity)
            }
        }

        /**
         * An empty cursor is closed without calling buildFolders, so the listener hears nothing.
         */
        override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
            if (data != null) {
                if (data.isClosed) return
                if (data.count > 0) {
                    buildFolders(data)
                }
                data.close()
            }
        }

        override fun onLoaderReset(loader: Loader<Cursor>) {
            DebugLog.logVerbose(StringDecoder.decode(byteArrayOf(), 37))
        }
    }
}
