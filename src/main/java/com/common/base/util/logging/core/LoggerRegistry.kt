package com.common.base.util.logging.core

import android.util.Log

/** Named loggers, and the status line of the delayed event-report work. */
object LoggerRegistry {

    @JvmStatic
    fun getLogger(name: String): Logger2 = Logger2(name)

    @JvmStatic
    fun setStatus(note: String) {
        Log.i(LoggerRegistry::class.java.simpleName, note)
    }

    class Logger2(private val tag: String) {

        fun logDebug(message: String) {
            Log.d(tag, message)
        }

        fun logInfo(message: String) {
            Log.i(tag, message)
        }
    }
}
