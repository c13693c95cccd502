/*
 * Ties one load action to a Lifecycle. bind wraps a LifecycleBridge.dispatch call in a lambda and
 * passes it to observe. observe first removes any observer this instance registered earlier, then
 * adds a new one that runs the action on every onResume unless cancelled is set.
 */
package app.ads.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a load through [LifecycleBridge] each time the bound lifecycle resumes.
 */
class LifecycleBinder {

    /**
     * Holds only the latest observer, so calling observe twice on the same lifecycle replaces the
     * earlier observer instead of adding a second one.
     */
    private var observer: LifecycleObserver? = null
    private var cancelled = false

    fun bind(lifecycle: Lifecycle, placement: String, frame: String,
             activity: ActivityProvider?, config: Int, listener: AdLoadListener) {
        val resume: () -> Unit = {
            LifecycleBridge.dispatch(placement, frame, activity, config, listener)
        }

        observe(lifecycle, resume)
    }

    fun observe(lifecycle: Lifecycle, action: () -> Unit) {
        unbind(lifecycle)

        val obs = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if (cancelled) return
                action()
            }
        }
        observer = obs
        lifecycle.addObserver(obs)
    }

    fun unbind(lifecycle: Lifecycle) {
        observer?.let { lifecycle.removeObserver(it) }
    }
}
