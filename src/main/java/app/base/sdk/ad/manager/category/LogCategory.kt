package app.base.sdk.ad.manager.category

import app.logging.core.LogPrinter

/** The ad SDK's log categories: each writes through a printer of the app's log. */
object LogCategory {
    @JvmField
    val MAIN = LogPrinter()
}
