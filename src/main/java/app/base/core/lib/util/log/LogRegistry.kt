package app.base.core.lib.util.log

import android.util.Log

/** Loggers by name; each writes to android.util.Log under its name. */
object LogRegistry {

    class Logger2(private val name: String) {
        fun logMessage(message: String?) { Log.d(name, message.orEmpty()) }
        fun logError(message: String?) { Log.e(name, message.orEmpty()) }
    }

    @JvmStatic
    fun getByName(name: String): Logger2 = Logger2(name)
}
