package app.install.receiver

import app.prefs2.PrefsFacade

/**
 * The scope of the app's install sessions: its tracker of the installs that ads offered.
 */
object AppScope {

    val shared: AppScope
        get() = this

    fun resolveTracker(): InstallTracker = InstallTracker

    /** What is known of the installs: a level per ad unit (0: none seen) and the package a session waited for. */
    object InstallTracker {

        class Record(val packageName: String)

        fun fetchStatus(adUnitId: String): Int = PrefsFacade.getInt2(STATUS_KEY + adUnitId, 0)

        fun loadRecord(): Record? = PrefsFacade.getString3(PACKAGE_KEY, "").takeIf { it.isNotEmpty() }?.let { Record(it) }

        private const val STATUS_KEY = "install_status_"
        private const val PACKAGE_KEY = "install_session_package"
    }
}
