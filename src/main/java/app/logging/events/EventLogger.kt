/*
 * Turns each LogSink call into a tag and message pair passed to LogPrinter.log. Tags and message
 * prefixes are built at call time by Decryptor or StringDecoder from a byte array and an integer,
 * and the reported value is appended to the prefix by string concatenation.
 */
package app.logging.events

import app.crypto2.Decryptor
import app.logging.core.log
import app.logging.core.LogPrinter
import com.support.text.StringDecoder

/** Writes every reported code, event and message to the log. */
class EventLogger : LogSink {
    override fun logError(errorCode: Int) {
        LogPrinter.log(
            Decryptor.decrypt(byteArrayOf(), 140),
            Decryptor.decrypt(byteArrayOf(), 178) + errorCode
        )
    }

    /**
     * Uses the same tag call as logError, so the two differ only in the message prefix.
     */
    override fun logWarn(errorCode: Int) {
        LogPrinter.log(
            Decryptor.decrypt(byteArrayOf(), 140),
            StringDecoder.decode(byteArrayOf(), 30) + errorCode
        )
    }

    /**
     * The map is appended through its toString, so a HashMap with one entry a to b prints as {a=b}
     * after the event name and a second built piece.
     */
    override fun logEvent(eventName: String, params: Map<String, String>) {
        LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 218),
            StringDecoder.decode(byteArrayOf(), 246) + eventName + Decryptor.decrypt(byteArrayOf(), 12) + params
        )
    }

    override fun logInfo(message: Int) {
        LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 196),
            Decryptor.decrypt(byteArrayOf(), 16) + message
        )
    }

    override fun send(message: String) {
        LogPrinter.log(
            Decryptor.decrypt(byteArrayOf(), 66),
            StringDecoder.decode(byteArrayOf(), 195) + message
        )
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 216)
    }
}
