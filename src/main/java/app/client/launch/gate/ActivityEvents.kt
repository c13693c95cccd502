package app.client.launch.gate

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.events.Callback2
import app.permissions.RxPermissions

/** The launch's permission gate: asks for the app's runtime permissions that are not granted yet. */
class ActivityEvents private constructor() {

    /** [callback] gets whether all are granted; at once when none is missing. */
    fun checkPermissionsIfNeeded(activity: FragmentActivity, callback: Callback2<Boolean>) {
        val missing = missingPermissions(activity)
        if (missing.isEmpty()) {
            callback.accept(true)
            return
        }
        RxPermissions(activity).requestEach(*missing).all { it.granted }
            .subscribe({ callback.accept(it) }, { callback.accept(false) })
    }

    companion object {
        val instance: ActivityEvents by lazy { ActivityEvents() }

        /** The dangerous permissions the app's manifest asks for and that are not granted. */
        fun missingPermissions(context: Context): Array<String> {
            val pm = context.packageManager
            @Suppress("DEPRECATION")
            val requested = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
                ?: return emptyArray()
            return requested.filter { name ->
                val dangerous = runCatching {
                    @Suppress("DEPRECATION")
                    pm.getPermissionInfo(name, 0).protectionLevel and PermissionInfo.PROTECTION_MASK_BASE ==
                        PermissionInfo.PROTECTION_DANGEROUS
                }.getOrDefault(false)
                dangerous && ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()
        }
    }
}
