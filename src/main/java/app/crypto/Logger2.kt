/*
 * Forwards debug, info, verbose, warning and error messages, with an optional throwable, to
 * LogPrinter, but only while the instance from AppState.getInstance() reports isEnabled();
 * otherwise each call does nothing.
 */
package app.crypto

import app.logging.core.TaggedLogger as AppState
import app.logging.core.Logger2.LogPrinter

object Logger2 {

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        // The flag is read on every call with no caching here, so a change takes effect from the
        // next message on.
        if (!AppState.getInstance().isEnabled()) return
        LogPrinter.debug(tag, message, throwable)
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (!AppState.getInstance().isEnabled()) return
        LogPrinter.info(tag, message, throwable)
    }

    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        if (!AppState.getInstance().isEnabled()) return
        LogPrinter.verbose(tag, message, throwable)
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (!AppState.getInstance().isEnabled()) return
        LogPrinter.warn(tag, message, throwable)
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (!AppState.getInstance().isEnabled()) return
        LogPrinter.error(tag, message, throwable)
    }
}
