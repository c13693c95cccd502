/*
 * Keeps one process-wide map of string headers and an optional ExtraConfig listener, reached only
 * through getInstance. put, putAll and replaceAll each change that shared map and return the same
 * builder so calls can be chained.
 */
package app.logging.events

import androidx.collection.ArrayMap
import com.support.text.StringDecoder

class ConfigBuilder private constructor() {

    val headers: MutableMap<String, String> = ArrayMap()

    private var listener: ExtraConfig? = null

    fun setListener(listener: ExtraConfig) {
        this.listener = listener
    }

    fun getListener(): ExtraConfig? {
        return listener
    }

    fun put(key: String, value: String): ConfigBuilder {
        headers[key] = value
        return this
    }

    fun putAll(headers: Map<String, String>): ConfigBuilder {
        this.headers.putAll(headers)
        return this
    }

    /**
     * Clearing first drops every key not in the argument, so passing this.headers itself leaves
     * the map empty.
     */
    fun replaceAll(headers: Map<String, String>): ConfigBuilder {
        this.headers.clear()
        this.headers.putAll(headers)
        return this
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 122)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val instanceLazy = lazy { ConfigBuilder() }

        @JvmStatic
        fun getInstance(): ConfigBuilder {
            return instanceLazy.value
        }
    }
}
