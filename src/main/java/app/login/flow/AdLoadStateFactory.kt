package app.login.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The ad step: the two ad checks of [DelayedLoadAction], one after the other; done once both answered. */
internal class AdLoadStateFactory(
    private val activity: FragmentActivity,
    private val callback: ConfigCallback
) : () -> FlowState {
    override fun invoke(): FlowState {
        val data = MutableLiveData<Boolean>()
        activity.lifecycleScope.launch {
            DelayedLoadAction(0L, callback, callback.hasIntentExtra(activity), activity) { data.value = it }()
        }
        return FlowState(screen = "", delayMillis = -1L, forceGate = false, statusFlow = data.asFlow())
    }
}
