package app.remote.status

/** The remote status that the system-info list prints; it keeps what is set. */
class StatusManager private constructor() {
    @JvmField
    var status: String = ""

    fun getStatus(): String = status

    companion object {
        private val INSTANCE = StatusManager()

        @JvmStatic
        fun getInstance(): StatusManager = INSTANCE
    }
}
