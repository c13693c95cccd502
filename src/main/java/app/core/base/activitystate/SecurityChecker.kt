package app.core.base.activitystate

/**
 * The integrity check as [AppHolder] calls it: the result is the one of [app.activitystate.SecurityChecker];
 * the debug flag is kept for the holder and does not pass the check.
 */
object SecurityChecker {

    @Volatile
    private var debugMode: Boolean = false

    fun setDebug(debug: Boolean) {
        debugMode = debug
    }

    fun getListener(): Boolean = app.activitystate.SecurityChecker.check()
}
