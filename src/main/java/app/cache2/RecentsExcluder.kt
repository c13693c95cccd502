package app.cache2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import app.recents.RecentsListener

/** Keeps the app's task out of (or back in) the recents screen, and tells its listeners. */
class RecentsExcluder {

    private val listeners = mutableListOf<RecentsListener>()

    fun addListener(listener: RecentsListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: RecentsListener) {
        listeners.remove(listener)
    }

    fun updateExclusion(activity: Activity, exclude: Boolean) {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.appTasks.forEach { it.setExcludeFromRecents(exclude) }
        listeners.toList().forEach { it.onRecentsExclusionChanged(exclude) }
    }
}
