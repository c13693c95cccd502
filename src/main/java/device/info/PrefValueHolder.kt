package device.info

import app.logging.core.LogPrinter

/**
 * The log printer of the install sessions.
 */
class PrefValueHolder private constructor() : LogPrinter() {

    companion object {
        @JvmField
        val instance = PrefValueHolder()
    }
}
