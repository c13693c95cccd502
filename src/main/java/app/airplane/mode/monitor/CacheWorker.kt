/*
 * Describes a source of broadcast-driven network state: it adds its actions to an IntentFilter,
 * turns a matching Intent into a NetworkState or null, and recognises action strings.
 */
package app.airplane.mode.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.NetworkState

interface CacheWorker {
    fun configureFilter(filter: IntentFilter)
    fun parseIntent(intent: Intent): NetworkState?
    fun register(context: Context) {}
    /**
     * Register and unregister do nothing by default, so implementations that need no extra setup
     * can leave them out.
     */
    fun unregister(context: Context, receiver: BroadcastReceiver) {}
    fun isAction(action: String): Boolean
}
