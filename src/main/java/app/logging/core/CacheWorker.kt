package app.logging.core

import app.cache.LazyValue
import app.cache.files.ProcessNameResolver
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder

class CacheWorker : LazyValue<AppHolder>(), AppHolder {

    private var enabled = false

    private var tag: String = StringDecoder.decode(byteArrayOf(), 201)

    override fun create(): AppHolder? {
        return AndroidLogWriter()
    }

    // Prefixes the given tag with this logger's own tag.
    private fun attachTag(tag: String?): String {
        return this.tag + StringDecoder.decode(byteArrayOf(), 98) + tag
    }

    fun setTag(newTag: String) {
        val processName: String? = ProcessNameResolver.getSuffixAfterColon(ProcessNameResolver.getProcessName())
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

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        getOrCreate().log(priority, attachTag(tag), message, t)
    }

    class SessionExpiryListener(tag: String) : LogPrinter() {
        private var tag: String = tag

        override fun getTag(): String {
            return tag
        }

        override fun setTag(tag: String) {
            this.tag = tag
        }
    }

    companion object {
        @JvmField
        val LOG_TAG: String = Decryptor.decrypt2(byteArrayOf(), 68)
        private val instance: CacheWorker by lazy { CacheWorker() }

        @JvmStatic
        fun get(): CacheWorker {
            return instance
        }
    }
}
