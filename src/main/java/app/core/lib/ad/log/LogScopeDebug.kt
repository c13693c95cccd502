package app.core.lib.ad.log

import app.core.lib.util.LogScope

/** Writes a debug line through the scope's printer. */
fun LogScope.debug(tag: String, message: String) {
    printer.debug(tag, message)
}
