/*
 * Gates app launch until either the observed sync result arrives or a timeout ends the wait,
 * whichever comes first. loadAndShow stores the listener, resets the service bridge, observes the
 * repository result with the activity as lifecycle owner and starts a timeout coroutine. Both
 * paths end in dismissAd, which records a timestamp, passes true to the listener, clears it and
 * cancels the timeout. The single lazily created instance holds the callback and job, so these are
 * shared by every loadAndShow call.
 */
package app.launch.gate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.support.AppContextHolder
import app.cache2.AppSession
import app.crash.LogUtil
import app.crypto2.Decryptor
import app.events.Callback2
import app.file.NetworkUtils
import app.log.Logger2
import app.net.response.ApiResponse
import app.service.bridge.ServiceBridge
import app.settings.store.SettingsStore
import app.sync.state.SyncRepository
import com.support.text.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdWaitGate private constructor() {
    private var callback: Callback2<kotlin.Boolean>? = null
    private var timeoutJob: Job? = null

    /**
     * Returns false, after logging, while the repository has no result yet; non-forced dismiss
     * requests are ignored until it does.
     */
    private fun ensureAdReady(): kotlin.Boolean {
        val adState = SyncRepository.getInstance().getResultValue()
        if (adState == null) {
            LogUtil.logDebug(Decryptor.decrypt(byteArrayOf(), 90), Decryptor.decrypt(byteArrayOf(), 50))
            return false
        }
        return true
    }

    private fun dismissAd(trigger: String, isForce: kotlin.Boolean = false): kotlin.Boolean {
        LogUtil.logDebug(
            Decryptor.decrypt(byteArrayOf(), 174),
            StringDecoder.decode(byteArrayOf(), 27) + trigger + Decryptor.decrypt(byteArrayOf(), 135) + isForce
        )

        // The timeout passes isForce, so the listener is released even if no result ever arrived.
        if (!isForce && !ensureAdReady()) return false

        LogUtil.logDebug(Decryptor.decrypt(byteArrayOf(), 57), Decryptor.decrypt(byteArrayOf(), 98))
        SettingsStore.getInstanceLazy().setTimeTwo(System.currentTimeMillis())

        // Clearing the callback after use means a later trigger, such as the observer firing after
        // the timeout, cannot notify the listener a second time.
        callback?.accept(true)
        callback = null
        timeoutJob?.cancel()
        timeoutJob = null

        return true
    }

    private fun onAdStateChanged(adState: ApiResponse<*>?) {
        if (adState != null) {
            dismissAd(StringDecoder.decode(byteArrayOf(), 194))
        }
    }

    /**
     * With no network the wait is 0 ms, so the timeout dismisses at once; otherwise each branch on
     * the stored value yields 3000 ms.
     */
    fun getDelayMillis(): Long {
        val context = AppContextHolder.getApplication()

        if (!NetworkUtils.isNetworkConnected(context)) {
            return 0L
        } else {
            val store = SettingsStore.getInstanceLazy()

            val timeSix = store.getTimeSix()

            return if (timeSix > 1000) 3000L else if (timeSix == 1000L) 3000L
            else 3000L
        }
    }

    fun loadAndShow(activity: FragmentActivity, listener: Callback2<kotlin.Boolean>) {
        callback = listener
        ServiceBridge.reset()
        // Each non-null emission while the activity is active attempts a non-forced dismiss.
        SyncRepository.getInstance().result.observe(activity) { onAdStateChanged(it) }

        // 设置超时任务
        timeoutJob = activity.lifecycleScope.launch {
            // Running in lifecycleScope means the pending timeout is cancelled if the activity is
            // destroyed first.
            val timeoutMs = getDelayMillis()
            LogUtil.logDebug(StringDecoder.decode(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 55) + timeoutMs)
            delay(timeoutMs)

            // 超时兜底
            dismissAd(Decryptor.decrypt(byteArrayOf(), 52), isForce = true)
        }

        val str = StringDecoder.decode(byteArrayOf(), 152)
        val curTime = System.currentTimeMillis()
        // Measures how long the synchronous launchSync call blocks and logs the elapsed
        // milliseconds.
        AppSession.launchSync()
        val actTime = System.currentTimeMillis() - curTime
        Logger2.log(
            Decryptor.decrypt(byteArrayOf(), 94),
            "[" + str + StringDecoder.decode(byteArrayOf(), 29) + actTime + Decryptor.decrypt(byteArrayOf(), 200)
        )
    }

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), 11)
        private val instanceLazy = lazy { AdWaitGate() }
        val instance: AdWaitGate get() = instanceLazy.value
    }
}
