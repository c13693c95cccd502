/*
 * Builds a FlowState whose delay comes from AdWaitGate and whose status follows the sync
 * repository's summary LiveData. Unlike the activity variant, it does not force the gate.
 */
package app.login.flow

import androidx.lifecycle.asFlow
import app.launch.gate.AdWaitGate
import app.sync.state.SyncRepository
import com.strings.codec.StringDecoder

internal object SessionStateFactory : () -> FlowState {
    override fun invoke(): FlowState {
        val delayMs: Long = AdWaitGate.instance.getDelayMillis()
        return FlowState(
            screen = StringDecoder.decode(byteArrayOf(), 7),
            delayMillis = delayMs,
            forceGate = false,
            statusFlow = SyncRepository.getInstance().summary.asFlow()
        )
    }
}
