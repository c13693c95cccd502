package app.login.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The page's request step: once the page is resumed it listens for the request's event ([WhenResumedAction]). */
internal class FragmentRequesterFactory(
    private val fragment: Fragment,
    private val callback: ConfigCallback
) : () -> FlowState {
    override fun invoke(): FlowState {
        val data = MutableLiveData<Boolean>()
        fragment.lifecycleScope.launch {
            WhenResumedAction(fragment, callback.prefixIfNeeded(callback.requestKey, fragment.requireActivity())) {
                data.value = it
            }()
        }
        return FlowState(screen = "", delayMillis = -1L, forceGate = false, statusFlow = data.asFlow())
    }
}
