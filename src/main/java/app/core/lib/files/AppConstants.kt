package app.core.lib.files

import app.logging.core.LogPrinter

/**
 * The log printer of the app's clock records.
 */
class AppConstants private constructor() : LogPrinter() {

    companion object {
        @JvmField
        val instance = AppConstants()
    }
}
