package app.main.actions.dispatch.registry

import androidx.lifecycle.LifecycleOwner
import app.actions.dispatch.listener.ActionDispatcher
import app.actions.dispatch.listener.TaskListener
import app.event.relay.EventRelayHub
import app.log.Logger2

/**
 * The actions a screen opens by name, kept in the app's event relay.
 */
class ActionRegistry private constructor() {

    fun isRegistered(name: String): Boolean = EventRelayHub.instance.isRegistered(name)

    fun unregisterAll(owner: LifecycleOwner, name: String, listener: TaskListener) =
        EventRelayHub.instance.unregisterAll(owner, name, listener)

    /** Runs the action [name] for [owner]; [source] names the place it was opened from. */
    fun resolveAndOpen(owner: LifecycleOwner, name: String, source: String) {
        Logger2.log(name, source)
        EventRelayHub.instance.registerAll(owner, name, ActionDispatcher())
    }

    companion object {
        private val instance = ActionRegistry()

        fun getInstanceLazy() = instance
    }
}
