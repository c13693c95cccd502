package app.logging.core

/** Writes a debug entry through this printer. */
fun LogPrinter.log(methodName: String, message: String, throwable: Throwable? = null) {
    debug(methodName, message, throwable)
}

/** A printer with its own tag; LogPrinter is the shared one, which also writes through any printer it is given. */
open class Logger2(override var tag: String) : app.logging.core.LogPrinter() {

    fun log(message: String) {
        debug("", message)
    }

    object LogPrinter : app.logging.core.LogPrinter() {
        fun log(methodName: String, message: String) {
            debug(methodName, message)
        }

        fun log(printer: Any?, methodName: String, message: String, throwable: Throwable? = null) {
            (printer as? app.logging.core.LogPrinter ?: this).debug(methodName, message, throwable)
        }
    }

    companion object {
        @JvmStatic
        fun log(printer: Any?, methodName: String, message: String) {
            LogPrinter.log(printer, methodName, message)
        }
    }
}
