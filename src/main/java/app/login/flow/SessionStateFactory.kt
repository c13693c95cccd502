package app.login.flow

import androidx.lifecycle.asFlow
import app.launch.gate.PromptManager
import app.sync.state.SyncRepository
import com.strings.codec.StringDecoder

internal object SessionStateFactory : () -> FlowState {
    override fun invoke(): FlowState {
        val delayMs: Long = PromptManager.instance.getConfig().getDelayMillis()
        return FlowState(
            screen = StringDecoder.decode(byteArrayOf(), 7),
            delayMillis = delayMs,
            forceGate = false,
            statusFlow = SyncRepository.holder.getInstance().getSummaryLiveData().asFlow()
        )
    }
}
