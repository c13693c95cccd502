package app.activity.flags

import android.app.Activity
import android.content.pm.PackageManager

/**
 * Flags an activity declares in the manifest, as meta-data of its entry.
 */
object ActivityFlags {

    /** The int meta-data [name] of [activity]'s manifest entry; 0 when it has none. */
    fun getFlag(activity: Activity, name: String): Int = try {
        activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            .metaData?.getInt(name, 0) ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
