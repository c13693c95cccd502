package app.lifecycle.tracker.store.session

/** Holds the session key that the application sets at start. */
class SessionKeyStore private constructor() {

    @Volatile
    private var sessionKey: String = ""

    fun setSessionKey(key: String) {
        sessionKey = key
    }

    companion object {
        private val lazyInstance by lazy { SessionKeyStore() }

        @JvmStatic
        fun getInstance(): SessionKeyStore = lazyInstance
    }
}
