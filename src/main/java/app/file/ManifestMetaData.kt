/*
 * Resolves meta-data values from the app's own manifest entry through PackageManager and keeps
 * each found value per key in a shared map; getMetaOrDefault wraps readManifestMeta to give a
 * non-null result.
 */
package app.file

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Reads application manifest <meta-data> entries with simple in-memory cache.
 */
object ManifestMetaData {

    private val metaCache = HashMap<String, String>(8)

    private fun getCachedMeta(key: String): String? = metaCache[key]

    fun readManifestMeta(
        context: Context,
        key: String,
        defaultValue: String?
    ): String? {
        var value = getCachedMeta(key)
        if (value == null) {
            try {
                val appInfo: ApplicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val metaData = appInfo.metaData
                value = if (metaData != null) {
                    val raw = metaData.get(key)
                    // Values that are not strings, such as integers or booleans, are stored in
                    // their toString form, so an integer 5 becomes "5".
                    if (raw == null) null else raw.toString()
                } else {
                    null
                }
                // Misses are not stored, so an absent key repeats the PackageManager lookup on
                // every call.
                if (value != null) {
                    metaCache[key] = value
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
        return value ?: defaultValue
    }

    fun getMetaOrDefault(
        context: Context,
        name: String,
        defaultValue: String = ""
    ): String {
        val v = readManifestMeta(context, name, defaultValue)
        return v ?: defaultValue
    }
}
