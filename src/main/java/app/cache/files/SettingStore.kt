package app.cache.files

import app.logging.core.LogPrinter

/** The printer the network, screen-adaptation and log modules write their entries through. */
object SettingStore : LogPrinter()
