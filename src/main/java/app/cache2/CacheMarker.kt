package app.cache2

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.concurrent.Callable

/**
 * The debug marker: set when the application forces it on, or when the app is a debuggable build
 * (read through the context the application provides).
 */
object CacheMarker {

    private var contextProvider: Callable<Context>? = null

    @Volatile
    private var forced = false

    @JvmStatic
    fun setContextProvider(provider: Callable<Context>) {
        contextProvider = provider
    }

    @JvmStatic
    fun setForced(value: Boolean) {
        forced = value
    }

    @JvmStatic
    fun hasMarker(): Boolean {
        if (forced) return true
        val flags = contextProvider?.call()?.applicationInfo?.flags ?: 0
        return flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
