package app.core.lib.util

import app.logging.core.LogPrinter
import app.logging.core.Logger2

/** Where a log line goes: ROOT is the app's shared printer. */
enum class LogScope(val printer: LogPrinter) {
    ROOT(Logger2.LogPrinter)
}
