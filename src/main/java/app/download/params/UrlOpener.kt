/*
 * Opens URLs in external apps and reports the outcome as a status code. openUrl parses the string,
 * skips two decoded schemes, and otherwise starts an activity from the passed or stored context;
 * after a successful parse it hands the URI to onFallback whenever no activity was started.
 * openInPackage checks on the IO dispatcher that a package is installed, then starts an intent
 * limited to that package for a decoded prefix plus an id. Both paths share the context field,
 * which openUrl replaces whenever it receives a non-null context.
 */
package app.download.params

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log.Logger2
import app.base.support.AppContextHolder
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UrlOpener(private val onFallback: Consumer<Uri>) {
    /**
     * Starts as the application context; openInPackage uses whatever openUrl last stored here.
     */
    var context: Context? = AppContextHolder.getApplication()

    /**
     * A new tagged logger is built on every access.
     */
    val logger: Logger2.Tagged
        get() = Logger2.withTag(Decryptor.decrypt2(byteArrayOf(), 208))

    // return code
    //  - 0: start success
    //  - 1: invalid
    //  - 2: error

    companion object {
        const val STATUS_STARTED = 0
        const val STATUS_INVALID = 1
        const val STATUS_ERROR = 2
    }

    /**
     * An empty url returns STATUS_INVALID, and a parse failure returns 1, both without calling
     * onFallback. Otherwise the result is 0 when startActivity succeeded, 2 when it threw, and 1
     * for a skipped scheme or no context; each nonzero result reaches onFallback.
     */
    fun openUrl(url: String, context: Context? = null): Int {
        if (url.isEmpty()) {
            return STATUS_INVALID
        }
        val uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            logger.warn(Decryptor.decrypt2(byteArrayOf(), 204) + url)
            return 1
        }
        logger.info(Decryptor.decrypt2(byteArrayOf(), 177) + url)
        // Starting at 1 lets skipped schemes and a missing context both fall through to the
        // fallback.
        var returnCode: Int = 1
        // The match ignores case, and a URI with no scheme has a null scheme that never matches,
        // so it takes the else branch.
        if (uri.scheme.equals(Decryptor.decrypt2(byteArrayOf(), 166), true)
            || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 206), true)
        ) {
            // these schemes go straight to the fallback
        } else {
            if (context != null) {
                this.context = WeakReference(context).get()
            }
            val currentContext = this.context
            if (currentContext != null) {
                val intent: Intent = Intent(StringDecoder.decode(byteArrayOf(), 164))
                // Intent.FLAG_ACTIVITY_NEW_TASK
                if (currentContext !is Activity) {
                    intent.addFlags(0x10000000)
                }
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 140))
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 40))
                intent.setData(uri)

                try {
                    currentContext.startActivity(intent)
                    returnCode = 0
                } catch (e: Exception) {
                    logger.error(Decryptor.decrypt2(byteArrayOf(), 140) + url)
                    returnCode = 2
                }
            }
        }

        if (returnCode != 0) {
            onFallback.accept(uri)
        }

        return returnCode
    }

    // True when the uri's scheme matches one of two fixed schemes
    fun hasKnownScheme(uri: Uri?): Boolean {
        // A null uri or null scheme gives false; otherwise the scheme is matched
        // case-insensitively.
        if (uri == null) return false
        return (uri!!.scheme.equals(
            Decryptor.decrypt2(
                byteArrayOf(),
                201
            ), true
        )
            || uri!!.scheme.equals(Decryptor.decrypt2(byteArrayOf(), 247), true))
    }

    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = context?.packageManager
        // A null context leaves packageManager null and the result false; a missing package makes
        // getPackageInfo throw, which is caught as false.
        return try {
            packageManager?.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    suspend fun openInPackage(packageName: String, id: String): Boolean {
        val isInstalled = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }

        if (!isInstalled) return false

        var status = false

        val url: String = Decryptor.decrypt2(byteArrayOf(), 212) + id
        var intent = Intent(Decryptor.decrypt2(byteArrayOf(), 187))
        intent.setPackage(packageName)
        intent.setData(Uri.parse(url))

        // startActivity runs on the main dispatcher; status is set inside and read after
        // withContext returns, and the trailing currentContext is just the block's value.
        withContext(Dispatchers.Main) {
            val currentContext = context
            if (currentContext != null) {

                // Intent.FLAG_ACTIVITY_NEW_TASK
                if (currentContext !is Activity) {
                    intent.addFlags(0x10000000)
                }

                // Any launch failure is swallowed, leaving status false.
                try {
                    currentContext.startActivity(intent)
                    status = true
                } catch (e: Exception) {
                }
            }
            currentContext
        }
        return status

    }
}
