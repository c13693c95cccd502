package app.config.prefs

import app.logging.core.LogPrinter

/** The printer the analytics event tracker writes its entries through. */
object ConfigStore : LogPrinter()
