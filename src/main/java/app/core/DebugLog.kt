/*
 * Sends log messages to Logger2 only while AppState.debuggable is true and drops them otherwise;
 * some methods take a caller tag, others use a fixed decoded tag.
 */
package app.core

import app.crypto2.Decryptor
import app.log.Logger2
import com.strings.decode.StringDecoder

object DebugLog {

    init {
        // Result is discarded; the decoder is called once when the class loads
        StringDecoder.decode(byteArrayOf(), 222)
    }

    fun logInfo(tag: String, message: String) {
        // Every method reads the flag on each call, so changing debuggable takes effect at once.
        if (!AppState.debuggable) return
        Logger2.log(tag, message)
    }

    fun logVerbose(message: String) {
        if (!AppState.debuggable) return
        // The tag comes from StringDecoder here but from Decryptor in logDebug and logError.
        Logger2.write(StringDecoder.decode(byteArrayOf(), 237), message)
    }

    fun logDebug(message: String) {
        if (AppState.debuggable) {
            Logger2.print(Decryptor.decrypt2(byteArrayOf(), 214), message)
        }
    }

    fun logWarning(tag: String, message: String) {
        if (!AppState.debuggable) return
        Logger2.write(tag, message)
    }

    fun logError(message: String) {
        if (!AppState.debuggable) return
        Logger2.log(Decryptor.decrypt2(byteArrayOf(), 220), message)
    }

    fun logFault(tag: String, message: String) {
        if (!AppState.debuggable) return
        Logger2.print(tag, message)
    }

}
