/*
 * Runs one step of a timed sequence of analytics events each time WorkManager starts it. It reads
 * a stored position from KvStore, reports the event named at that position at most once, saves the
 * current time, advances the position and asks CacheSyncScheduler for the next run. The work runs
 * in a coroutine, while startWork hands back a future that the coroutine completes. The position
 * and time persist in KvStore between runs, and per-event reported flags persist in MMKV.
 */
package app.daily.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.common.base.config.app.ConfigConstants
import com.common.base.util.logging.core.LoggerRegistry
import app.cache.store2.KvStore
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import com.google.common.util.concurrent.ListenableFuture
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.absoluteValue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 按间隔依次上报一组事件的任务。
 * 每次执行只上报当前序号对应的事件，然后按间隔表安排下一次执行。
 */
class CacheSyncWorker(
    context: Context,
    params: WorkerParameters,
) : ListenableWorker(context, params) {

    /**
     * The delay entries are read as seconds measured from a common start, so the gap between two
     * runs is the difference of their entries.
     */
    companion object {
        val workTag: String = ConfigConstants.getWorkerTag()
        private val loggerName: String = StringDecoder.decode(byteArrayOf(), 247) + workTag
        val prefKey: String = ConfigConstants.getIndexKey()
        val stateKey: String = ConfigConstants.getTimeKey()

        val delays: LongArray = longArrayOf()
        private val extraDelays: LongArray = longArrayOf()

        val keys: Array<String> = arrayOf(
            Decryptor.decrypt(byteArrayOf(), 27),
            StringDecoder.decode(byteArrayOf(), 93),
            StringDecoder.decode(byteArrayOf(), 150),
            StringDecoder.decode(byteArrayOf(), 149),
            StringDecoder.decode(byteArrayOf(), 176),
            StringDecoder.decode(byteArrayOf(), 248),
            Decryptor.decrypt(byteArrayOf(), 221),
        )

        private fun loadSettings(): LoggerRegistry.Logger2 = LoggerRegistry.getLogger(loggerName)
    }

    override fun startWork(): ListenableFuture<Result> {
        loadSettings().logDebug("$workTag ${ConfigConstants.getVersionInfo()}")
        // The future resolves only when the coroutine calls completer.set, and every path that
        // returns from the coroutine sets success first.
        val result = CallbackToFutureAdapter.getFuture { completer ->
            doWork(completer)
        }
        return result
    }

    /**
     * Its return value becomes the adapter's debug tag, not the work result.
     */
    private fun doWork(completer: CallbackToFutureAdapter.Completer<Result>): Any {
        GlobalScope.launch {
            val index = KvStore.getInt3(prefKey, 0)
            KvStore.getLong3(stateKey, 0L)

            // 首轮：与取得的时间相差未满第一个间隔时，推迟到期满后再执行
            if (index == 0) {
                // On failure the time counts as zero, which makes the gap huge so the first step
                // goes ahead.
                val ts0 = try {
                    AppSession.getLaunchCount().blockingGet()
                } catch (e: Exception) {
                    0L
                }
                // For example, with delays[0] = 3600 and a time ten minutes ago: 600000 - 3600000
                // = -3000000 ms, so the check is rescheduled after 3000 + 1 = 3001 s.
                val delta = (System.currentTimeMillis() - ts0).absoluteValue - delays[0] * 1000L
                if (delta < 0L) {
                    completer.set(Result.success())
                    loadSettings().logInfo(StringDecoder.decode(byteArrayOf(), 130))
                    CacheSyncScheduler.scheduleCheck(delta.absoluteValue / 1000L + 1L)
                    return@launch
                }
            }

            // A position past the end finishes successfully with no further scheduling.
            val item = keys.getOrNull(index)
            if (item == null) {
                completer.set(Result.success())
                loadSettings().logInfo(StringDecoder.decode(byteArrayOf(), 56) + index + "]")
                return@launch
            }

            reportOnce(item)
            val nowSec = System.currentTimeMillis()
            KvStore.putLong(stateKey, nowSec)

            loadSettings().logDebug(
                "$workTag${StringDecoder.decode(byteArrayOf(), 115)}$index${StringDecoder.decode(byteArrayOf(), 152)}$item"
            )
            completer.set(Result.success())

            var nextIndex = index + 1
            // At the last index nextIndex equals index, so nothing is stored or scheduled and the
            // sequence stops.
            if (nextIndex >= keys.size) nextIndex = keys.lastIndex
            if (nextIndex != index) {
                KvStore.putInt(prefKey, nextIndex)
                // For example, delays[1] = 86400 and delays[0] = 3600 give a next run after 82800
                // s.
                val step = delays[nextIndex] - delays[index]

                val note = ConfigConstants.getLabel() + " " + CacheSyncScheduler.formatCalendar(
                    Calendar.getInstance().apply { timeInMillis = nowSec + 1000 * step }
                )
                LoggerRegistry.setStatus(note)
                CacheSyncScheduler.scheduleCheck(step)
            }
        }
        return workTag
    }

    private fun reportOnce(key: String) {
        // The per-key flag keeps an event from being logged twice if the same position runs again;
        // it is set only after logging.
        val reported = MMKV.defaultMMKV().getBoolean(key, false)
        if (!reported) {
            AnalyticsBridge.log(StringDecoder.decode(byteArrayOf(), 136), mapOf(
                StringDecoder.decode(byteArrayOf(), 69) to key
            ))
            MMKV.defaultMMKV().putBoolean(key, true)
        }
    }

}
