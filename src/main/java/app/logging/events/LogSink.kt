package app.logging.events

/** Receives the app's error, warning and info codes, named events and messages. */
interface LogSink {
    fun logError(errorCode: Int)

    fun logWarn(errorCode: Int)

    fun logEvent(eventName: String, params: Map<String, String>)

    fun logInfo(message: Int)

    fun send(message: String)
}
