/*
 * A singleton that keeps one receiver registered with the application context only while listeners
 * exist. The first addListener registers it and removing the last listener unregisters it. Each
 * received broadcast goes to every listener in the current list.
 */
package app.tone.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.cache.files.ApplicationHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes the system's volume-changed broadcast on to its listeners; it listens while it has any.
 */
class BroadcastDispatcher private constructor() {

    /**
     * Copy-on-write, so onReceive can iterate while another thread adds or removes a listener.
     */
    private val listeners = CopyOnWriteArrayList<DispatchListener>()
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            listeners.forEach { it.onDispatch() }
        }
    }

    @Synchronized
    fun addListener(listener: DispatchListener) {
        // addIfAbsent keeps a listener that is added twice from being told twice per broadcast.
        listeners.addIfAbsent(listener)
        if (!registered) {
            // Registered as exported so the broadcast the system sends can reach it.
            ContextCompat.registerReceiver(
                ApplicationHolder.context, receiver, IntentFilter(VOLUME_CHANGED_ACTION), ContextCompat.RECEIVER_EXPORTED
            )
            registered = true
        }
    }

    @Synchronized
    fun removeListener(listener: DispatchListener) {
        listeners.remove(listener)
        // The registered check avoids a second unregisterReceiver call, which throws for a
        // receiver that is no longer registered.
        if (listeners.isEmpty() && registered) {
            ApplicationHolder.context.unregisterReceiver(receiver)
            registered = false
        }
    }

    companion object {
        const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

        /**
         * lazy is synchronized by default, so concurrent first calls all get the same instance.
         */
        private val instance by lazy { BroadcastDispatcher() }

        @JvmStatic
        fun getInstanceLazy(): BroadcastDispatcher = instance
    }
}
