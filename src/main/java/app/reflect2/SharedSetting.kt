package app.reflect2

import app.logging.core.LogPrinter

/**
 * The log printer of the sync tasks.
 */
class SharedSetting private constructor() : LogPrinter() {

    companion object {
        @JvmField
        val INSTANCE = SharedSetting()
    }
}
