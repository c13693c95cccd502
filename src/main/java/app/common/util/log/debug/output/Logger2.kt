package app.common.util.log.debug.output

import android.util.Log

/** Debug log of the reflection helpers. */
object Logger2 {

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
