package app.base.core.support.log.output

import android.util.Log

/** The app's log channels: [channel] gives a logger that writes under one name; [log] writes under the centre's own. */
object LogCenter {

    private val TAG: String = LogCenter::class.java.simpleName

    @JvmStatic
    fun channel(name: String): Channel = Channel(name)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    class Channel(private val name: String) {
        fun debug(message: String) { Log.d(name, message) }
        fun info(message: String) { Log.i(name, message) }
        fun warn(message: String) { Log.w(name, message) }
        fun error(message: String) { Log.e(name, message) }
    }
}
