package app.ui.permission.state

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import app.base.support.AppContextHolder

/**
 * The runtime permissions of the app's manifest that are granted now.
 */
object PermissionState {

    val granted = MutableLiveData<Set<String>>()

    /** Reads the grants again (the user may have changed them in the system settings). */
    fun refresh() {
        val app = AppContextHolder.getApplication()
        val requested = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: emptyArray()
        granted.postValue(requested.filter { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }.toSet())
    }
}
