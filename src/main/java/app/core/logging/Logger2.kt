package app.core.logging

import android.util.Log

/** Named loggers: [getLogger] gives a logger that writes under the name as its tag. */
object Logger2 {

    @JvmStatic
    fun getLogger(name: String): Logger = Logger(name)

    class Logger(private val tag: String) {

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }
    }
}
