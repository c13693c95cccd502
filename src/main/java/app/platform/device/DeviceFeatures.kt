package app.platform.device

import android.content.pm.PackageManager
import app.base.support.AppContextHolder

/**
 * The hardware and software features the device declares.
 */
class DeviceFeatures private constructor() {

    /** The names of the device's system features, comma-separated. */
    fun getFeatures(): String =
        AppContextHolder.getApplication().packageManager.systemAvailableFeatures
            .mapNotNull { it.name }.joinToString(",")

    companion object {
        private val instance = DeviceFeatures()

        @JvmStatic
        fun getInstance() = instance

        /** Whether the device can run live wallpapers (the system feature it declares). */
        @JvmStatic
        fun isLiveWallpaperSupported(): Boolean =
            AppContextHolder.getApplication().packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
    }
}
