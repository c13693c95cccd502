/*
 * Writes debug and error lines straight to the Android log under the tag the caller passes.
 */
package app.common.log.core.util.logger

import android.util.Log

/** Log of the activity-state holder. */
object Logger2 {

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
