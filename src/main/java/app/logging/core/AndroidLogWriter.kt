package app.logging.core

import android.util.Log
import com.strings.decoder.StringDecoder

/**
 * An [AppHolder] (log writer) that uses Android's android.util.Log class to print entries to LogCat.
 */
class AndroidLogWriter : AppHolder {
    override fun log(level: Int, source: String, message: String, throwable: Throwable?) {
        if (!CacheWorker.get().isEnabled())
            return

        val msg = if (throwable == null) message
            else message + StringDecoder.decode(byteArrayOf(), 173) + Log.getStackTraceString(throwable)

        Log.println(level, source, msg)
    }
}
