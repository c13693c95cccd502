/*
 * Resolves cache and storage locations and answers existence, size and deletion questions for
 * paths and files. Every path-based method first goes through toFile, so a null or empty path acts
 * like a missing file. Existence checks fall back to opening the path as a content URI on API 29
 * and above. Size and deletion recurse through directory trees depth-first.
 */
package app.cache.files

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto2.Decryptor
import com.strings.decoding.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileCacheUtil {
    fun getCacheDirectory(context: Context): File {
        // externalCacheDir can be null when external storage is unavailable, so the internal cache
        // directory is used instead.
        return context.externalCacheDir ?: context.cacheDir
    }

    fun getCacheFolder(context: Context): File {
        // The subfolder is only named here; nothing creates it.
        return File(getCacheDirectory(context), Decryptor.assetDecodeText(byteArrayOf(), 154))
    }

    fun getExternalStoragePath(): String {
        // The storage state is compared with a decoded value. The absolute path is returned only
        // on a match; otherwise the result is empty.
        return if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 63)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    fun toFile(path: String?): File? {
        // A null or empty path gives null. Callers then get false from the checks and deletes and
        // 0 from the size methods.
        return if (!path.isNullOrEmpty()) File(path) else null
    }

    fun isRegularFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun fileExists(context: Context, file: File): Boolean {
        // A path that is not on disk may still exist as a content URI; pathExists handles that
        // case.
        return file.exists() || pathExists(context, file.absolutePath)
    }

    fun pathExists(context: Context, path: String): Boolean {
        toFile(path)?.let { file ->
            return file.exists() || uriExists(context, path)
        }
        return false
    }

    fun isFilePath(path: String?): Boolean {
        return isRegularFile(toFile(path))
    }

    fun isDirectoryPath(path: String?): Boolean {
        return isExistingDirectory(toFile(path))
    }

    fun getSize(path: String?): Long {
        return getSizeOf(toFile(path))
    }

    fun getSizeOf(file: File?): Long {
        if (file == null) return 0L
        return if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
    }

    // On API 29+ the path may be a content URI; it exists if it can be opened.
    private fun uriExists(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                val uri = Uri.parse(path)
                val descriptor = context.contentResolver.openAssetFileDescriptor(
                    uri,
                    Decryptor.assetDecodeText(byteArrayOf(), 1),
                ) ?: return false

                try {
                    // The descriptor has already opened, which proves existence, so a failure to
                    // close it does not change the answer.
                    descriptor.close()
                } catch (_: IOException) {
                }
                return true
            } catch (_: FileNotFoundException) {
                return false
            }
        }
        return false
    }

    /**
     * Adds up file lengths recursively. For example, a directory holding a 10-byte file and a
     * subdirectory with a 5-byte file gives 15. A null listFiles result counts as 0.
     */
    private fun getDirectorySize(file: File): Long {
        if (!isExistingDirectory(file)) return 0L

        var size = 0L
        file.listFiles()?.let {
            if (it.isNotEmpty()) {
                for (child in it) {
                    size += if (child.isDirectory) getDirectorySize(child) else child.length()
                }
            }
        }
        return size
    }

    private fun getFileSize(file: File?): Long {
        return if (file != null && isRegularFile(file)) file.length() else 0L
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        // A missing path is not a directory, so it goes to deleteFile, which reports true.
        return if (file.isDirectory) deleteDirectory(file) else deleteFile(file)
    }

    fun deleteFilteredPath(path: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(path), filter)
    }

    /**
     * Deletes the accepted direct children and keeps the directory itself. A missing target counts
     * as success, and a non-directory target counts as failure. The first failed deletion returns
     * false at once, and children already deleted stay deleted.
     */
    fun deleteFiltered(file: File?, filter: FileFilter?): Boolean {
        if (file == null || filter == null) return false
        if (!file.exists()) return true
        if (!file.isDirectory) return false

        file.listFiles()?.let {
            if (it.isNotEmpty()) {
                for (child in it) {
                    if (filter.accept(child)) {
                        if (child.isFile) {
                            if (!child.delete()) return false
                        } else if (child.isDirectory && !deleteDirectory(child)) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    fun clearDirectoryPath(path: String?): Boolean {
        return clearDirectory(toFile(path))
    }

    fun clearDirectory(file: File?): Boolean {
        // Accepts every child, so the directory is emptied but kept.
        return deleteFiltered(file, object : FileFilter {
            override fun accept(pathname: File): Boolean {
                return true
            }
        })
    }

    fun clearFilesPath(path: String?): Boolean {
        return clearFiles(toFile(path))
    }

    fun clearFiles(file: File?): Boolean {
        // Only direct child files are accepted. Subdirectories and their contents are left in
        // place.
        return deleteFiltered(file, object : FileFilter {
            override fun accept(pathname: File): Boolean {
                return pathname.isFile
            }
        })
    }

    private fun deleteFile(file: File?): Boolean {
        // Returns true for a file that does not exist. An existing entry that is not a file
        // returns false.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Children are deleted before the parent because File.delete fails on a non-empty directory.
     * The walk stops at the first failure, which can leave the tree partly deleted.
     */
    private fun deleteDirectory(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return true
        if (!file.isDirectory) return false

        file.listFiles()?.let {
            if (it.isNotEmpty()) {
                for (child in it) {
                    if (child.isFile) {
                        if (!child.delete()) return false
                    } else if (child.isDirectory && !deleteDirectory(child)) {
                        return false
                    }
                }
            }
        }
        return file.delete()
    }
}
