/*
 * Writes info-level entries to Android's log under the caller's tag.
 */
package app.bridge.core

import android.util.Log

object Logger2 {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }
}
