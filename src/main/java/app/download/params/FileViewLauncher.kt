/*
 * Opens a local file in another app: the given path, which may be a file URI or a plain path,
 * becomes an absolute path, then a content or file URI, and an activity is started for it with
 * read permission granted. If no activity handles the intent, the exception is swallowed and
 * nothing else happens.
 */
package app.download.params

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.log.Logger2
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.io.File

class FileViewLauncher : VideoManager {
    private fun buildUri(context: Context, path: String): Uri {
        val file = File(path)
        // From API 24 on, a FileProvider content URI is used because exposing file URIs to other
        // apps fails there; the authority is the package name plus a decoded suffix.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(byteArrayOf(), 84), file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    override fun initialize(context: Context, path: String) {
        Logger2.debug(StringDecoder.decode(byteArrayOf(), 1) + path)
        val asUrl = try {
            Uri.parse(path).toFile()
        } catch (e: Exception) {
            null
        }
        val filePath = asUrl?.absolutePath ?: path

        Intent(StringDecoder.decode(byteArrayOf(), 225)).apply {
            setDataAndType(buildUri(context, filePath), Decryptor.decrypt2(byteArrayOf(), 72))
            // Assigning flags replaces earlier ones, so NEW_TASK is added afterwards rather than
            // assigned.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        }.also {
            try {
                context.startActivity(it)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
