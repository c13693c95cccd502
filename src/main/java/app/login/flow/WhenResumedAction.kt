/*
 * Suspends inside whenResumed while it registers a ForwardingCallback for eventName with the relay
 * hub. Pauses or failures of the matching tasks then reach the consumer as true.
 */
package app.login.flow

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import app.event.relay.EventRelayHub

internal class WhenResumedAction(
    private val owner: LifecycleOwner,
    private val eventName: String,
    private val callback: Consumer<Boolean>
) {
    suspend operator fun invoke() {
        // Registration only happens once the owner is resumed.
        owner.whenResumed {
            EventRelayHub.getInstanceLazy().registerAll(
                owner,
                eventName,
                ForwardingCallback(eventName, callback)
            )
        }
    }
}
