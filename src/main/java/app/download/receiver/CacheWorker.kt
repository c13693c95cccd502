package app.download.receiver

import android.app.DownloadManager
import android.content.Context
import app.base.support.AppContextHolder
import app.download.params.VideoManager

/** Reads a finished download from the system DownloadManager and opens its file. */
object CacheWorker {

    private val context: Context
        get() = AppContextHolder.getApplication()

    /** The DownloadManager status of the download, or 0 when it is unknown. */
    @JvmStatic
    fun queryStatus(downloadId: Long): Int {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        }
        return 0
    }

    /** Opens the downloaded file when the download succeeded; returns whether it did. */
    @JvmStatic
    fun handleCompleted(downloadId: Long, status: Int): Boolean {
        if (status != DownloadManager.STATUS_SUCCESSFUL) return false
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val localUri = manager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) else null
        } ?: return false
        VideoManager.getInstance().initialize(context, localUri)
        return true
    }
}
