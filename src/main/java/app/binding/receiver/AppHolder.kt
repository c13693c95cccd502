/*
 * Keeps an ordered list of CacheWorker handlers, filled only through RegistryBuilder, and routes
 * broadcast intents to them. registerReceiver merges every handler's actions into one IntentFilter
 * and registers the given BroadcastReceiver on the application context. dispatch then hands each
 * incoming intent to the first matching handler and returns its NetworkState. Registration and
 * unregistration errors are logged, not thrown.
 */
package app.binding.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.airplane.mode.monitor.CacheWorker
import app.binding.mapper2.NetworkState
import app.common.base.util.debug.log.Logger2
import app.crypto2.Decryptor

class AppHolder private constructor() {
    companion object {
        private val tag = Decryptor.decrypt2(byteArrayOf(), 225)
    }

    private val receivers = mutableListOf<CacheWorker>()

    // Hands the intent to the first handler that accepts its action.
    fun dispatch(intent: Intent): NetworkState? {
        // An intent without an action returns null before any handler is consulted.
        val action = intent.action ?: return null
        // Insertion order decides the winner when several handlers accept one action; with no
        // match the result is null.
        return receivers
            .firstOrNull { it.isAction(action) }
            ?.parseIntent(intent)
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val filter = IntentFilter().apply {
            receivers.forEach {
                it.configureFilter(this)
                it.unregister(context.applicationContext, receiver)
            }
        }
        // Any exception is logged with its message and swallowed, so callers get no failure
        // signal.
        try {
            context.applicationContext.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            Logger2.e(
                Decryptor.decrypt2(byteArrayOf(), 195),
                Decryptor.decrypt2(byteArrayOf(), 8).plus(e.message),
            )
        }
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        receivers.forEach { it.register(context) }
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Logger2.e(
                Decryptor.decrypt2(byteArrayOf(), 185),
                Decryptor.decrypt2(byteArrayOf(), 221).plus(e.message),
            )
        }
    }

    /**
     * The private constructor makes this the only way to get an AppHolder; build returns the same
     * instance each time, so handlers added later still reach it.
     */
    class RegistryBuilder {
        private val registry = AppHolder()

        fun build(): AppHolder = registry

        fun addHandler(handler: CacheWorker): RegistryBuilder = apply {
            // Equal handlers are skipped, so each contributes its actions and is checked in
            // dispatch only once.
            if (registry.receivers.contains(handler)) return@apply
            registry.receivers.add(handler)
        }
    }
}
