/*
 * Forwards register, unregister, query and init calls to one replaceable SubscriptionHub, which
 * defaults to DefaultEventRelay. A single process-wide instance is created on first access. Each
 * method passes its arguments through unchanged and returns the delegate's result, so behavior
 * depends on whichever delegate is set when the call is made.
 */
package app.event.relay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.dispatch.listener.SubscriptionHub
import app.actions.dispatch.listener.TaskListener
import app.ads.sdk.loader.entry.callback.AdCallback
import app.ads.view.AdProvider

class EventRelayHub {
    
    companion object {
        /**
         * Kotlin's default lazy initialization is synchronized, so concurrent first accesses all
         * get the same hub.
         */
        val instance: EventRelayHub by lazy { EventRelayHub() }

        /**
         * Returns the same object as instance and never creates a second hub.
         */
        fun getInstanceLazy(): EventRelayHub = instance
    }
    
    // 将实现委托给 SubscriptionHub，可通过 setDelegate 替换
    private var delegate: SubscriptionHub = DefaultEventRelay()
    
    /**
     * A new delegate affects only later calls. Registrations made through the previous delegate
     * stay with it, while a later unregisterAll goes to the new one.
     */
    fun setDelegate(delegate: SubscriptionHub) {
        this.delegate = delegate
    }
    
    fun registerWithTarget(
        owner: LifecycleOwner,
        identifier: String,
        data: AdCallback,
        event: TaskListener
    ) {
        delegate.subscribeWithData(owner, identifier, data, event)
    }
    
    fun registerAll(
        owner: LifecycleOwner,
        identifier: String,
        event: TaskListener
    ) {
        delegate.subscribe(owner, identifier, event)
    }
    
    fun isRegistered(identifier: String): Boolean {
        return delegate.isSubscribed(identifier)
    }
    
    fun unregisterAll(
        owner: LifecycleOwner,
        identifier: String,
        event: TaskListener
    ) {
        delegate.unsubscribe(owner, identifier, event)
    }
    
    /**
     * The spread operator passes the keys on as separate varargs instead of as one array element.
     */
    fun init(context: Context, vararg keys: String) {
        delegate.initialize(context, *keys)
    }
    
    /**
     * callback defaults to null. Because event follows it, a caller that omits callback must pass
     * event by name.
     */
    fun registerWithTargetAndCallback(
        owner: LifecycleOwner,
        identifier: String,
        data: AdCallback,
        callback: AdProvider? = null,
        event: TaskListener
    ) {
        delegate.subscribeWithDataAndListener(owner, identifier, data, callback, event)
    }
}
