/*
 * One shared receiver that sends each broadcast to a registry of two handlers and publishes the
 * state the registry returns. registerReceiver connects it to a context once. onReceive posts
 * every non-null result to the live data.
 */
package app.file

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.airplane.mode.monitor.AirplaneModeReceiver
import app.airplane.mode.monitor.IntentActionHandlerImpl
import app.binding.mapper2.NetworkState
import app.binding.receiver.AppHolder

/** Receives the network broadcasts of the app's handlers and publishes the last state they read. */
object StateReceiver : BroadcastReceiver() {
    private val registry = AppHolder.RegistryBuilder()
        .addHandler(AirplaneModeReceiver())
        .addHandler(IntentActionHandlerImpl())
        .build()
    private val stateData = MutableLiveData<NetworkState?>()
    /**
     * Read and set only inside the synchronized registerReceiver, so any number of calls register
     * just once.
     */
    private var registered = false

    val state: LiveData<NetworkState?>
        get() = stateData

    @Synchronized
    fun registerReceiver(context: Context) {
        if (registered) return
        registered = true
        registry.registerReceiver(context, this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // postValue works from any thread. A null dispatch result keeps the last published state.
        registry.dispatch(intent)?.let { stateData.postValue(it) }
    }
}
