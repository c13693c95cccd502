package app.launch.gate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache2.AnalyticsBridge
import ad.loader.AdManager
import app.feed.cards.TaggedValue
import app.request.state.CacheStore
import app.request.state.DialogResultCode
import app.events.Callback2
import app.events.UiState
import app.logging.core.Logger2
import app.cache.store2.KvStore
import app.client.launch.gate.ActivityEvents
import app.permissions.RxPermissions
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

object PermissionHelper {
    val logger = Logger2("")

    /**
     * Polls the ad manager's index lookup until it yields a positive count or timeoutMs runs out,
     * then logs the outcome. The callback receives true in every case, whether the lookup
     * succeeded or timed out.
     */
    suspend fun timeoutAttempt(timeoutMs: Long, callback: Callback2<Boolean>) {
        val result = runCatching {
            withTimeout(timeoutMs) {
                var count = 0
                // The isActive check lets cancellation stop the loop between attempts. For
                // example, lookups returning 0, 0, then 3 end the loop after two 800 ms waits,
                // with a count of 3.
                while (count <= 0 && isActive) {
                    // A thrown exception or a null result counts as 0, so the loop retries instead
                    // of failing.
                    count = runCatching { AdManager.getInstance().lookupIndex(StringDecoder.decode(byteArrayOf(), 115)) }
                        .getOrNull() ?: 0
                    if (count <= 0) {
                        delay(800)
                    }
                }
                count
            }
        }

        // On timeout, withTimeout throws and runCatching records a failure, so this logs false
        // with a count of 0. Otherwise it logs true and the positive count.
        logger.log("${StringDecoder.decode(byteArrayOf(), 194)}${result.isSuccess}${Decryptor.decrypt(byteArrayOf(), 98)}${result.getOrNull() ?: 0}]")
        callback.accept(true)
    }

    /**
     * Asks the page's activity for the runtime permissions not granted yet; [onResult] gets whether all were
     * granted (stored as the consent result), then [onComplete] runs.
     */
    fun requestPermissions(fragment: Fragment, onResult: (Boolean) -> Unit, onComplete: () -> Unit) {
        // Wraps both lambdas so onResult always runs before onComplete for the single outcome of
        // the request.
        val done = Callback2<Boolean> { granted ->
            onResult(granted)
            onComplete()
        }
        val missing = ActivityEvents.missingPermissions(fragment.requireContext())
        // The all operator folds each permission's result into one Boolean, which is true only if
        // every requested permission was granted. A successful result goes to
        // ConsentGrantCallback, and an error goes to ErrorCallback, which reports false.
        RxPermissions(fragment.requireActivity()).requestEach(*missing).all { it.granted }
            .subscribe({ ConsentGrantCallback(done)(it) }, { ErrorCallback(done)(it) })
    }

    /**
     * Reports true at once and does not use the activity.
     */
    private fun request(activity: FragmentActivity, callback: Callback2<Boolean>) {
        callback.accept(true)
    }

    /**
     * Maps an activity result code to a Boolean. Both branches end in true, because request always
     * accepts true.
     */
    class ActivityResultCallback(
        private val callback: Callback2<Boolean>,
        private val activity: FragmentActivity,
    ) : (Int?) -> Unit {
        override fun invoke(code: Int?) {
            // -1 is Activity.RESULT_OK
            if (code == -1) {
                callback.accept(true)
            } else {
                request(activity, callback)
            }
        }
    }

    /**
     * Maps a result code to true for -1 and to false for anything else, including null.
     */
    class ResultCodeCallback(
        private val callback: Callback2<Boolean>,
    ) : (Int?) -> Unit {
        override fun invoke(code: Int?) {
            if (code == -1) {
                callback.accept(true)
            } else {
                callback.accept(false)
            }
        }
    }

    /**
     * Checks the cache state. When it is idle, it logs an analytics event, starts a timed load and
     * reports true only for a positive or confirming result. In any other state it reports true at
     * once. invoke always returns true.
     */
    class PermissionStatusCallback(
        private val timeoutMs: Long,
        private val callback: Callback2<Boolean>,
        private val AtomicBoolean: AtomicBoolean,
    ) : (UiState<CacheStore>) -> Boolean {
        override fun invoke(state: UiState<CacheStore>): Boolean {
            if (state.isIdle()) {
                AnalyticsBridge.log(
                    Decryptor.decrypt(byteArrayOf(), 172),
                    mapOf(StringDecoder.decode(byteArrayOf(), 197) to Decryptor.decrypt(byteArrayOf(), 238))
                )

                AdManager.getInstance().loadWithTimeout(
                    Decryptor.decrypt(byteArrayOf(), 213),
                    timeoutMs
                ) { result ->
                    notifyIfGranted(AtomicBoolean, callback, result)
                }
            } else {
                callback.accept(true)
            }

            return true
        }

        private fun notifyIfGranted(
            AtomicBoolean: AtomicBoolean,
            callback: Callback2<Boolean>,
            value: TaggedValue<*>,
        ) {
            logger.log(Decryptor.decrypt(byteArrayOf(), 25) + value)
            when (value.item) {
                DialogResultCode.POSITIVE,
                DialogResultCode.CONFIRM -> {
                    // compareAndSet succeeds only for the first caller. Repeated positive results,
                    // or other holders of the same flag, cannot deliver a second true. Any other
                    // result leaves the callback uncalled.
                    if (AtomicBoolean.compareAndSet(false, true)) {
                        callback.accept(true)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Logs an analytics event, stores the granted flag in KvStore, then passes the same value on
     * to the callback.
     */
    class ConsentGrantCallback(
        private val callback: Callback2<Boolean>,
    ) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            AnalyticsBridge.log(
                StringDecoder.decode(byteArrayOf(), 62),
                mapOf(Decryptor.decrypt(byteArrayOf(), 232) to Decryptor.decrypt(byteArrayOf(), 47))
            )

            KvStore.putBoolean(StringDecoder.decode(byteArrayOf(), 241), granted)
            callback.accept(granted)
        }
    }

    /**
     * Treats a failed permission request as a denial: it logs the event, stores false and reports
     * false.
     */
    class ErrorCallback(
        private val callback: Callback2<Boolean>,
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            AnalyticsBridge.log(
                StringDecoder.decode(byteArrayOf(), 18),
                mapOf(Decryptor.decrypt(byteArrayOf(), 241) to Decryptor.decrypt(byteArrayOf(), 14))
            )
            KvStore.putBoolean(StringDecoder.decode(byteArrayOf(), 196), false)
            callback.accept(false)
        }
    }

    /**
     * Uses the same mapping as ResultCodeCallback: -1 gives true, and null or any other code gives
     * false.
     */
    class StatusCodeCallback(
        private val callback: Callback2<Boolean>,
    ) : (Int?) -> Unit {
        override fun invoke(code: Int?) {
            if (code == -1) {
                callback.accept(true)
            } else {
                callback.accept(false)
            }
        }
    }
}
