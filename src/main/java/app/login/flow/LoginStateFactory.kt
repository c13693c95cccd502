package app.login.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The step after the permission request: checks the ad, then waits out what is left of the request's timeout
 * ([ConfigCallback.completeAfter]) and gives the ad check's answer.
 */
internal class LoginStateFactory(
    private val activity: FragmentActivity,
    private val callback: ConfigCallback
) : () -> FlowState {
    override fun invoke(): FlowState {
        val data = MutableLiveData<Boolean>()
        val timeoutMillis = callback.permissionTimeoutSeconds() * 1000
        callback.checkAndRequest(callback.prefixIfNeeded(callback.settingsKey, activity), activity) { ready ->
            activity.lifecycleScope.launch {
                callback.completeAfter(ready, timeoutMillis, activity) { data.value = it }
            }
        }
        return FlowState(screen = "", delayMillis = timeoutMillis, forceGate = false, statusFlow = data.asFlow())
    }
}
