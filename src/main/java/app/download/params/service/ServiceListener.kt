package app.download.params.service

/**
 * A service the app can start, stop, release and reset.
 */
interface ServiceListener {

    val isActive: Boolean

    val label: String

    fun intercept(): Boolean

    fun start()

    fun stop()

    fun release()

    fun reset()
}
