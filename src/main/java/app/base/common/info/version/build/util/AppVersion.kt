package app.base.common.info.version.build.util

import app.base.support.AppContextHolder

/** The app's own version, read from the package manager. */
object AppVersion {

    @JvmStatic
    fun versionName(): String {
        val app = AppContextHolder.getApplication()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
