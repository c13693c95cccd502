package app.bridge.core

import android.content.Context
import android.content.pm.ApplicationInfo
import app.cache.files.ApplicationHolder

/** The application context for the SDK modules, from the app's holder. */
object AppContextHolder {
    val context: Context
        get() = ApplicationHolder.context

    /** True in a debuggable build. */
    val debugMode: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
