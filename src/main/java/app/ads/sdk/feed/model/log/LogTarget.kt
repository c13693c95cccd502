package app.ads.sdk.feed.model.log

import app.logging.core.LogPrinter

/** Where the feed ad code logs: the shared printer. */
object LogTarget {
    @JvmField
    val DEFAULT: LogPrinter = LogPrinter
}
