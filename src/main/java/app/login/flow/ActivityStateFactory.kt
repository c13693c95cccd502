/*
 * Builds a FlowState whose status comes from a permission check. The check starts once the
 * activity is resumed, and its result is set on a LiveData from the main scope. That LiveData is
 * exposed as a Flow in the returned state, with the gate forced and remote preferred.
 */
package app.login.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.client.launch.gate.ActivityEvents
import app.crypto2.Decryptor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class ActivityStateFactory(
    private val activity: FragmentActivity
) : () -> FlowState {
    override fun invoke(): FlowState {
        val data: MutableLiveData<Boolean> = MutableLiveData()
        activity.lifecycleScope.launchWhenResumed {
            ActivityEvents.instance.checkPermissionsIfNeeded(activity) { ok ->
                postValueOnMain(data, ok)
            }
        }
        // The flow emits nothing until the permission callback has set a first value, because the
        // LiveData starts empty.
        val statusFlow: Flow<Boolean> = data.asFlow()
        return FlowState(
            screen = Decryptor.decrypt2(byteArrayOf(), 146),
            delayMillis = -1L,
            forceGate = true,
            statusFlow = statusFlow,
            preferRemote = true
        )
    }

    // The result may arrive off the main thread; the value is set on the main scope.
    private fun postValueOnMain(data: MutableLiveData<Boolean>, ok: Boolean) {
        MainScope().launch { data.setValue(ok) }
    }
}
