package app.crash

import app.log.Logger2
import com.strings.decoder.StringDecoder

object LogUtil {
    val logger = Logger2.create(StringDecoder.decode(byteArrayOf(), 58))

    fun logDebug(message: String, tag: String) {
        logger.debug("$message $tag")
    }

    fun logInfo(message: String, tag: String) {
        logger.info("$message $tag")
    }

    fun logWarning(message: String, tag: String) {
        logger.warning("$message $tag")
    }

    fun logError(message: String, tag: String) {
        logger.error("$message $tag")
    }
}
