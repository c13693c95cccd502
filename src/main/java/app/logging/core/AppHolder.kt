package app.logging.core

/** Writes one log entry somewhere (LogCat, a log file, ...). */
interface AppHolder {
    fun log(priority: Int, tag: String, message: String, t: Throwable?)
}
