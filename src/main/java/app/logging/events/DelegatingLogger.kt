/*
 * Serves as a LogSink that hands every call, arguments unchanged, to an EventLogger obtained
 * through the LazyValue base's getOrCreate. One shared DelegatingLogger is available from
 * getInstance, separate from any instance built with the public constructor.
 */
package app.logging.events

import app.cache.LazyValue
import com.support.text.StringDecoder

/** Forwards every call to a lazily created [EventLogger]. */
class DelegatingLogger : LazyValue<LogSink>(), LogSink {

    /**
     * Hook the LazyValue base uses to build the wrapped sink that getOrCreate returns.
     */
    override fun create(): LogSink {
        return EventLogger()
    }

    override fun logError(errorCode: Int) {
        getOrCreate().logError(errorCode)
    }

    override fun logWarn(errorCode: Int) {
        getOrCreate().logWarn(errorCode)
    }

    override fun logEvent(eventName: String, params: Map<String, String>) {
        getOrCreate().logEvent(eventName, params)
    }

    override fun logInfo(message: Int) {
        getOrCreate().logInfo(message)
    }

    override fun send(message: String) {
        getOrCreate().send(message)
    }

    companion object {
        @JvmField
        val TAG5: String = StringDecoder.decode(byteArrayOf(), 224)

        private val instanceLazy = lazy { DelegatingLogger() }

        @JvmStatic
        fun getInstance(): DelegatingLogger {
            return instanceLazy.value
        }
    }
}
