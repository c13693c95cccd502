package app.common.lib.support.log.core

import app.logging.core.Logger2.LogPrinter

/** Debug and error entries of the splash ad, written through the app's shared printer. */
object Logger2 {
    fun log(message: String) {
        LogPrinter.debug("", message)
    }

    fun error(message: String) {
        LogPrinter.error("", message)
    }
}
