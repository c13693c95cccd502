/*
 * Passes tag and message straight to android.util.Log at debug, info or error level.
 */
package app.logging.create.core.log.output

import android.util.Log

object Logger2 {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
