package app.logging.core

import android.util.Log
import com.strings.decoder.StringDecoder

/**
 * A LogPrinter2 that uses Android's android.util.Log class to print entries to LogCat.
 */
class AndroidLogWriter : LogPrinter2 {
    override fun write(level: Int, source: String, message: String, throwable: Throwable?) {
        if (!Results.getResults().isEnabled)
            return

        val msg = if (throwable == null) message
            else message + StringDecoder.decode(byteArrayOf(), 173) + Log.getStackTraceString(throwable)

        Log.println(level, source, msg)
    }
}
