package app.daily.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.store2.CacheStore
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import com.google.common.util.concurrent.ListenableFuture
import com.strings.decoding.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.logging.Logger2
import app.core.config.ConfigConstants

class DailyResetWorker(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> {
        // Result completes from inside the coroutine, not from this lambda, so WorkManager waits
        // until the counter update is done.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(Decryptor.decrypt2(byteArrayOf(), 6))
                val cacheStore = CacheStore
                val entity = cacheStore.getEntity(tag)
                val now = Calendar.getInstance()
                if (entity != null) {
                    // A stored count of zero is handled like a missing entity: the count is set
                    // straight to 1 without any time check.
                    if (entity.countValue != 0) {
                        val lastTime = Calendar.getInstance();lastTime.timeInMillis=entity.updatedAt
                        // Threshold: the day after the last update, at 01:00:01
                        val targetCalendar = Calendar.getInstance();targetCalendar.timeInMillis=entity.updatedAt
                        // Example: updatedAt on 10 March at 15:00 gives a threshold of 11 March at
                        // 01:00:01, and the count only increments once the current time is past
                        // that.
                        targetCalendar.add(Calendar.DATE, 1);targetCalendar[Calendar.HOUR_OF_DAY] = 1;targetCalendar[Calendar.MINUTE] = 0;targetCalendar[Calendar.SECOND] = 1;targetCalendar[Calendar.MILLISECOND] = 0
                        logger.debug(DailyWorkScheduler.formatCalendar(lastTime) + StringDecoder.decode(byteArrayOf(),249) + DailyWorkScheduler.formatCalendar(targetCalendar) + Decryptor.decrypt2(byteArrayOf(),1) + DailyWorkScheduler.formatCalendar(now))
                        if (now.after(targetCalendar)) {
                            logger.info(Decryptor.decrypt2(byteArrayOf(),16) + entity.countValue + StringDecoder.decode(byteArrayOf(),143) + (entity.countValue + 1) + ")")
                            AnalyticsBridge.logEvent(Decryptor.decrypt2(byteArrayOf(),49))
                            cacheStore.setCount(tag, entity.countValue + 1)
                        }else{
                            // If the threshold has not passed yet, the count is left unchanged and
                            // only a warning is logged.
                            logger.warn(Decryptor.decrypt2(byteArrayOf(),203) + entity.countValue + ")")
                        }
                    } else {
                        logger.info(StringDecoder.decode(byteArrayOf(),100) + entity.countValue + ")")
                        AnalyticsBridge.logEvent(StringDecoder.decode(byteArrayOf(),183))
                        cacheStore.setCount(tag, 1)
                    }
                } else {
                    logger.info(StringDecoder.decode(byteArrayOf(),100) + entity?.countValue + ")")
                    AnalyticsBridge.logEvent(StringDecoder.decode(byteArrayOf(),183))
                    cacheStore.setCount(tag, 1)
                }
                // Success is reported before the next run is scheduled, so the work counts as
                // successful even if enqueueWork later throws.
                completer.set(Result.success())
                // Next run: tomorrow at 01:00:01
                val nextClock = Calendar.getInstance();nextClock.set(now[Calendar.YEAR],now[Calendar.MONTH],now[Calendar.DAY_OF_MONTH],1,0,1)
                nextClock.add(Calendar.DATE, 1)
                val delay = nextClock.timeInMillis-System.currentTimeMillis()
                logger.info(StringDecoder.decode(byteArrayOf(),58)+DailyWorkScheduler.formatCalendar(nextClock)+Decryptor.decrypt2(byteArrayOf(),26)+DailyWorkScheduler.formatDuration(delay)+")")
                // The delay is converted to seconds, and integer division drops any leftover
                // milliseconds.
                DailyWorkScheduler.enqueueWork(delay/1000L)
            }
            // The lambda's return value becomes the future's debug description, as
            // CallbackToFutureAdapter uses it.
            workName
        }
    }
    companion object {
        /**
         * Each access fetches the logger again by the work name instead of keeping one instance.
         */
        private val logger get() = Logger2.getLogger(workName)

        fun getWorkName() = workName
        private val workName =
            ConfigConstants.dailyWorkName()

        private val Tag =
            ConfigConstants.dailyWorkTag()

        /**
         * The same tag is the key for both reading the entity and writing the new count.
         */
        val tag: String
            get() = Tag

    }
}
