/*
 * A stateless front over android.util.Log: each logging method forwards its tag, message and
 * throwable unchanged, with no level check, buffering or formatting. Overloads without a tag write
 * under DEFAULT_TAG. The many aliases differ only in level: print, timing and getResults write at
 * info, write at warn, logPayload at verbose, and debugError at debug even though it takes a
 * throwable. Tagged fixes one tag so callers pass only the message.
 */
package app.log

import android.util.Log

/**
 * The app's logger over android.util.Log. The callers of app.logging.Logger2 and
 * app.base.log.Logger2 use this one too.
 */
object Logger2 {

    /**
     * The object's simple class name, so untagged entries show up under it in LogCat.
     */
    private val DEFAULT_TAG: String = Logger2::class.java.simpleName

    /** A logger bound to one tag. */
    class Tagged(private val tag: String) {
        fun debug(message: String) { Log.d(tag, message) }
        fun info(message: String) { Log.i(tag, message) }
        fun warn(message: String) { Log.w(tag, message) }
        fun warning(message: String) { Log.w(tag, message) }
        fun error(message: String) { Log.e(tag, message) }
    }

    /**
     * withTag, tag, getLogger and create are interchangeable and build a fresh Tagged on each
     * call; nothing is cached.
     */
    @JvmStatic fun withTag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun tag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun getLogger(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun create(tag: String): Tagged = Tagged(tag)

    /**
     * Only reports Log.isLoggable; no method here consults it before writing.
     */
    @JvmStatic fun isLoggable(tag: String, level: Int): Boolean = Log.isLoggable(tag, level)

    @JvmStatic fun log(message: String) { Log.d(DEFAULT_TAG, message) }
    @JvmStatic fun log(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun d(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun e(tag: String, message: String) { Log.e(tag, message) }
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun debug(message: String) { Log.d(DEFAULT_TAG, message) }
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun debugError(tag: String, message: String, tr: Throwable?) { Log.d(tag, message, tr) }
    @JvmStatic fun write(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun print(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun getResults(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun logPayload(message: String) { Log.v(DEFAULT_TAG, message) }
    @JvmStatic fun info(message: String) { Log.i(DEFAULT_TAG, message) }
    @JvmStatic fun info(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun error(message: String) { Log.e(DEFAULT_TAG, message) }
    @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }
    @JvmStatic fun error(tr: Throwable?, message: String) { Log.e(DEFAULT_TAG, message, tr) }
    @JvmStatic fun error(tag: String, message: String, tr: Throwable?) { Log.e(tag, message, tr) }
    @JvmStatic fun timing(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun logErrorMessage(message: String) { Log.e(DEFAULT_TAG, message) }
    @JvmStatic fun logException(tr: Throwable?, message: String) { Log.e(DEFAULT_TAG, message, tr) }
    /**
     * Logs only the throwable, under the default tag at error level.
     */
    @JvmStatic fun logException(tr: Throwable?) { Log.e(DEFAULT_TAG, "", tr) }

    /**
     * Both names return the same text from Log.getStackTraceString.
     */
    @JvmStatic fun getStackTraceString(tr: Throwable?): String = Log.getStackTraceString(tr)
    @JvmStatic fun getStackString(tr: Throwable?): String = Log.getStackTraceString(tr)
}
