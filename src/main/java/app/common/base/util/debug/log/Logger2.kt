/*
 * Writes error-level messages to the Android log under the given tag.
 */
package app.common.base.util.debug.log

import android.util.Log

object Logger2 {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
