/*
 * Tracks whether the app's process is in the foreground. The single instance, created on the first
 * getInstance call, adds itself to the process lifecycle. onStart and onStop then set a live
 * boolean that callers observe.
 */
package app.feed.state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

/** App-wide states: whether the app is active (in the foreground), following the process lifecycle. */
class StateHub private constructor() : DefaultLifecycleObserver {

    /**
     * Reads false until the first onStart.
     */
    private val activeState = MutableLiveData(false)

    init {
        // This must run on the main thread, so the first getInstance call must come from there. If
        // the app is already started, onStart is delivered right away.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun getActiveState(): LiveData<Boolean> = activeState

    override fun onStart(owner: LifecycleOwner) {
        activeState.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        activeState.value = false
    }

    companion object {
        private val shared by lazy { StateHub() }

        @JvmStatic
        fun getInstance(): StateHub = shared
    }
}
