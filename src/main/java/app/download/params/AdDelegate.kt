package app.download.params

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

/**
 * The in-app browser's URL filter: a URL the filter reads is handed to [consumer]; only web URLs are allowed.
 */
class AdDelegate(private val consumer: Consumer<Uri>) {

    /** Hands [url] to the consumer; 0 when it is no URL at all, 1 otherwise. */
    fun matchUrl(url: String): Int {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return 0
        consumer.accept(uri)
        return 1
    }

    /** Whether the browser may load [uri]: http and https only. */
    fun allows(uri: Uri?): Boolean = uri?.scheme?.lowercase() in setOf("http", "https")
}
