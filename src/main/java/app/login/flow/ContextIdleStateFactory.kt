package app.login.flow

import kotlinx.coroutines.flow.flowOf

/** A step with nothing to wait for: its outcome is there at once. Its name is unknown, empty like its siblings' hidden ones. */
internal object ContextIdleStateFactory : () -> FlowState {
    override fun invoke(): FlowState = FlowState(
        screen = "",
        delayMillis = 0L,
        forceGate = false,
        statusFlow = flowOf(true)
    )
}
