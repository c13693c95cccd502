package app.wallpaper.guard

import android.app.WallpaperManager
import app.base.support.AppContextHolder

/** Keeps whether the live wallpaper that is set now is this app's own. */
object WallpaperMonitor {

    @Volatile
    var isOwnWallpaper: Boolean = false
        private set

    /** Reads the current live wallpaper and records whether it belongs to this app; returns that. */
    fun checkWallpaperOwner(): Boolean {
        val app = AppContextHolder.getApplication()
        isOwnWallpaper = WallpaperManager.getInstance(app).wallpaperInfo?.packageName == app.packageName
        return isOwnWallpaper
    }
}
