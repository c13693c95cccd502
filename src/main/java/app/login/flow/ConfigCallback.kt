/*
 * Builds login-flow states, each handed out as a lambda that yields a FlowState when invoked,
 * either from named factory objects and classes or built inline. The two inline builders expose a
 * MutableLiveData<Boolean> as the state's displayAd flow, so that flow emits nothing until
 * something sets the value. createPermissionState stamps lastRequestTime, and completeAfter
 * measures its timeout from that stamp, so it only waits out the remainder when the permission
 * state was built first. checkAndRequest and completeAfter both report a Boolean to a Consumer on
 * the main thread, and only while the lifecycle owner is at least CREATED.
 */
package app.login.flow

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.actions.dispatch.listener.ActionDispatcher
import ad.loader.AdManager
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import app.event.relay.EventRelayHub
import app.init.core.AppInitializer
import app.launch.gate.PermissionHelper
import app.logging.core.Logger2
import app.logging.obtainLogger
import app.sync.state.SyncRepository
import com.strings.util.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigCallback {

    /**
     * Stays 0 until a permission state is built; with 0, completeAfter sees a huge elapsed time
     * and skips the delay.
     */
    private var lastRequestTime: Long = 0
    internal val settingsKey = StringDecoder.decode(byteArrayOf(), 251)
    internal val requestKey = StringDecoder.decode(byteArrayOf(), 156)

    fun getIdleState(context: Context): () -> FlowState = ContextIdleStateFactory

    fun createActivityRequester(activity: FragmentActivity): () -> FlowState = AdLoadStateFactory(activity, this)

    fun createActivityGate(activity: FragmentActivity): () -> FlowState = ActivityStateFactory(activity)

    fun getDefaultState(): () -> FlowState = SessionStateFactory

    fun getEmptyState(): () -> FlowState = TrueFlowFactory

    /**
     * Each invocation of the returned lambda restamps lastRequestTime and registers fresh
     * callbacks. The timeout is converted to milliseconds for loadingTime: the default of 15 gives
     * 15000. result is passed to EventRelayHub inside LiveDataCallback under the possibly prefixed
     * settings key, and displayAd follows it.
     */
    fun createPermissionState(activity: FragmentActivity): () -> FlowState = {

        lastRequestTime = System.currentTimeMillis()

        val timeoutSeconds = permissionTimeoutSeconds()
        val result = MutableLiveData<Boolean>()

        val realKey = prefixIfNeeded(settingsKey, activity)

        AnalyticsBridge.log(StringDecoder.decode(byteArrayOf(), 6),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 177) + realKey to StringDecoder.decode(byteArrayOf(), 229)
            )
        )

        EventRelayHub.getInstanceLazy().unregisterAll(activity, realKey, LiveDataCallback(result))
        EventRelayHub.getInstanceLazy().unregisterAll(activity,
            prefixIfNeeded(requestKey, activity)
            , ActionDispatcher()
        )

        EventRelayHub.getInstanceLazy().unregisterAll(activity, StringDecoder.decode(byteArrayOf(), 176), ActionDispatcher())

        EventRelayHub.getInstanceLazy().unregisterAll(activity, StringDecoder.decode(byteArrayOf(), 198), ActionDispatcher())

        FlowState(
            buttonText = Decryptor.decrypt2(byteArrayOf(), 198),
            loadingTime = timeoutSeconds * 1000,
            loadingComplete = false,
            displayAd = result.asFlow()
        )
    }

    fun hasIntentExtra(activity: FragmentActivity): Boolean {
        // A missing extra or an empty one both give false, which leaves prefixIfNeeded's keys
        // unchanged.
        return !activity.intent.getStringExtra(Decryptor.decrypt2(byteArrayOf(), 170)).isNullOrEmpty()
    }

    fun createFragmentRequester(fragment: Fragment): () -> FlowState = FragmentRequesterFactory(fragment, this)

    fun createFragmentState(fragment: Fragment): () -> FlowState = {
        val result = MutableLiveData<Boolean>()
        fragment.lifecycleScope.launchWhenResumed {
            // Runs only once the fragment reaches RESUMED, so the log and the permission request
            // wait for it.
            getLogger().log(StringDecoder.decode(byteArrayOf(), 88) + SyncRepository.getInstance().getSummaryData()?.isPermissionEnabled)
            // The second callback sets result inside a main-thread coroutine, because
            // LiveData.value may only be assigned on the main thread.
            PermissionHelper.requestPermissions(fragment, { }, { MainScope().launch { result.value = true } })
        }
        FlowState(
            buttonText = StringDecoder.decode(byteArrayOf(), 99),
            loadingTime = -1L,
            loadingComplete = true,
            displayAd = result.asFlow()
        )
    }

    fun getIdleStateFactory(): () -> FlowState = IdleStateFactory

    fun createActivityState(activity: FragmentActivity): () -> FlowState = LoginStateFactory(activity, this)

    /**
     * A missing ad for flowControl is logged and sent to analytics, but the consumer is still
     * called either way.
     */
    internal fun checkAndRequest(flowControl: String, lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>) {
        if (!AdManager.getInstance().hasAd(flowControl)) {
            getLogger().log(Decryptor.decrypt2(byteArrayOf(), 1) + flowControl + Decryptor.decrypt2(byteArrayOf(), 115))
            AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 161), mapOf(StringDecoder.decode(byteArrayOf(), 30) + flowControl to Decryptor.decrypt2(byteArrayOf(), 236)))
        }
        MainScope().launch {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // Availability is checked again at dispatch time, so the consumer sees the state
                // when the coroutine runs, not the earlier check's result.
                consumer.accept(AdManager.getInstance().hasAd(flowControl))
            }
        }
    }

    internal suspend fun completeAfter(ready: Boolean, timeoutMillis: Long, lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>) {
        getLogger().log(StringDecoder.decode(byteArrayOf(), 45) + timeoutMillis)
        withContext(Dispatchers.Default) {
            // Waits out whatever is left of the timeout since the last request
            val remaining = timeoutMillis - (System.currentTimeMillis() - lastRequestTime)
            // For example, a timeout of 15000 with 4000 ms elapsed delays 11000; once elapsed time
            // reaches the timeout, there is no delay.
            if (remaining > 0) delay(remaining)
            // Returns to Main after the delay so the consumer runs on the main thread; a destroyed
            // owner gets no callback.
            withContext(Dispatchers.Main) {
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    consumer.accept(ready)
                }
            }
        }
    }

    // The permission request's timeout from the config, 15 s when unset
    internal fun permissionTimeoutSeconds(): Long =
        AppInitializer.instance.decodeString(StringDecoder.decode(byteArrayOf(), 89)).toLongOrNull() ?: 15

    private fun getLogger(): Logger2 = obtainLogger(Decryptor.decrypt2(byteArrayOf(), 122))

    // Keys get a prefix when the activity was started with the intent extra
    internal fun prefixIfNeeded(key: String, activity: FragmentActivity): String =
        if (hasIntentExtra(activity)) Decryptor.decrypt2(byteArrayOf(), 208) + key else key

}
