package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    /** Returns the first permission that is not granted, or an empty string when all are granted. */
    fun findFirstDenied(context: Context, permissions: Array<out String>): String {
        return permissions.filter { 
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED 
        }.firstOrNull() ?: ""
    }
}
