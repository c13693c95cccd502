package ad.logging

import app.logging.core.LogPrinter

/** The ad layer's loggers: its printer is the shared one. */
object Loggers {
    @JvmField
    val printer: LogPrinter = LogPrinter
}
