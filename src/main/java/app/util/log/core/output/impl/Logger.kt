/*
 * Static logging for Java callers: warn uses the caller's tag, and debug always logs under this
 * object's simple class name.
 */
package app.util.log.core.output.impl

import android.util.Log

/** The identity provider's logger over android.util.Log. */
object Logger {

    private val DEFAULT_TAG: String = Logger::class.java.simpleName

    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }

    @JvmStatic fun debug(message: String) { Log.d(DEFAULT_TAG, message) }
}
