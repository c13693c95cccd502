package app.cache2

/** The session's background action: started once the session starts; its state tells whether it runs. */
object ActionItem {

    private val state = State()

    @JvmStatic
    fun start() {
        state.active = true
    }

    @JvmStatic
    fun getState(): State = state

    class State {
        @Volatile
        internal var active = false

        fun isActive(): Boolean = active
    }
}
