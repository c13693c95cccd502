/*
 * A process-wide logger: one shared instance, built lazily in the companion, sends each log call
 * to a lazily created AndroidLogWriter and then to every added printer. Tags passed to log are
 * prefixed with this logger's own tag, which setTag can extend with the process-name suffix after
 * a colon. forTag hands out tagged LogPrinter objects.
 */
package app.logging.core

import app.cache.LazyValue
import app.cache.files.ProcessNameResolver
import java.util.concurrent.CopyOnWriteArrayList
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder

class CacheWorker : LazyValue<AppHolder>(), AppHolder {

    private var enabled = false

    /**
     * A copy-on-write list lets addPrinter run while log iterates, and each log call walks a
     * snapshot of the printers.
     */
    private val printers = CopyOnWriteArrayList<AppHolder>()

    private var tag: String = StringDecoder.decode(byteArrayOf(), 201)

    override fun create(): AppHolder {
        return AndroidLogWriter()
    }

    // Prefixes the given tag with this logger's own tag.
    private fun attachTag(tag: String?): String {
        return this.tag + StringDecoder.decode(byteArrayOf(), 98) + tag
    }

    fun setTag(newTag: String) {
        val processName: String? = ProcessNameResolver.getSuffixAfterColon(ProcessNameResolver.getProcessName())
        // The separator and suffix are added only when the suffix is non-null and non-empty;
        // otherwise newTag is stored unchanged.
        tag = if ((processName != null) && !processName.isEmpty()) newTag + StringDecoder.decode(byteArrayOf(), 150) + processName else newTag
    }

    fun getTag(): String {
        return tag
    }

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun forTag(tag: String): LogPrinter {
        return SessionExpiryListener(tag)
    }

    /** Also writes every entry through [printer] (e.g. a log file). */
    fun addPrinter(printer: AppHolder) {
        printers.add(printer)
    }

    fun getLogger(tag: String): LogPrinter = forTag(tag)

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        getOrCreate().log(priority, attachTag(tag), message, t)
        printers.forEach { it.log(priority, attachTag(tag), message, t) }
    }

    class SessionExpiryListener(tag: String) : LogPrinter() {
        override var tag: String = tag
    }

    companion object {
        @JvmField
        val LOG_TAG: String = Decryptor.decrypt2(byteArrayOf(), 68)
        /**
         * A default lazy delegate is synchronized, so threads share one instance; get, getShared
         * and results all return it.
         */
        private val instance: CacheWorker by lazy { CacheWorker() }

        @JvmStatic
        fun get(): CacheWorker {
            return instance
        }

        @JvmStatic
        @JvmName("getShared")
        fun getInstance(): CacheWorker = instance

        val results: CacheWorker
            get() = instance
    }
}
