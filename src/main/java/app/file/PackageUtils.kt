/*
 * Reads the app's own package info through PackageManager on every call, with no caching.
 */
package app.file

import android.content.Context

/**
 * Facts of the app's own package.
 */
object PackageUtils {

    /**
     * A null versionName becomes an empty string.
     */
    fun getOwnVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Uses the deprecated int versionCode field.
     */
    @Suppress("DEPRECATION")
    fun getOwnVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getOwnAppLabel(context: Context): CharSequence =
        context.applicationInfo.loadLabel(context.packageManager)
}
