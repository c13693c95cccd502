package app.common.logging

import android.util.Log

/** Tagged logger: [from] gives a logger that writes under one tag. */
object Logger2 {

    @JvmStatic
    fun from(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {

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

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
