package app.login.flow

import kotlinx.coroutines.flow.Flow

/**
 * One step of the launch sequence, as [ConfigCallback]'s factories build it: its screen name, how long it may
 * take (-1: no limit), whether it holds the gate, the flow that tells its outcome, and whether the remote
 * state is preferred. The permission states build it under their own argument names.
 */
data class FlowState(
    val screen: String,
    val delayMillis: Long,
    val forceGate: Boolean,
    val statusFlow: Flow<*>,
    val preferRemote: Boolean = false
) {
    constructor(buttonText: String, loadingTime: Long, loadingComplete: Boolean, displayAd: Flow<*>) :
        this(buttonText, loadingTime, loadingComplete, displayAd, false)
}
