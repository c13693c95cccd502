/*
 * Tracks activity lifecycle events through one shared instance. The first time an activity
 * implementing ResourceIds is resumed, it sets a flag and launches the app session sync. Every
 * other callback does nothing.
 */
package app.lifecycle.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.events.ResourceIds
import app.cache2.AppSession
import com.s.j.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val resumed = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    // Starts the sync only once, on the first resume of a ResourceIds activity.
    override fun onActivityResumed(activity: Activity) {
        if (!resumed.get() && activity is ResourceIds) {
            resumed.set(true)
            AppSession.launchSync()
        }
    }

    /**
     * Stays true once set, since nothing in this class clears the flag.
     */
    fun isResumed(): Boolean {
        return resumed.get()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 235)

        /**
         * The default lazy initializer is synchronized, so concurrent callers of getInstance
         * receive the same instance. The private constructor leaves this as the only way to get
         * one.
         */
        private val instanceHolder: Lazy<ActivityTracker> = lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance(): ActivityTracker {
            return instanceHolder.value
        }

    }
}
