/*
 * Schedules one-time WorkManager jobs for DailyResetWorker and CacheSyncWorker, each under a
 * unique work name with REPLACE, and offers plain time and duration formatting helpers.
 * checkDisabled sets a shared flag that makes both scheduling methods return early, so it must run
 * before them for the flag to take effect. enqueueWork builds and enqueues directly. scheduleCheck
 * first queries the existing sync work and passes the result to EnqueueTask on an RxJava io
 * scheduler. Both requests get their backoff and initial delay from applyConstraintsAndDeadline.
 */
package app.daily.work

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.support.AppContextHolder
import app.file.ProcessNames
import app.concurrent.future.api.listenable.CameraProviderFuture
import app.crypto2.Decryptor
import app.cache2.AppSession
import app.scheduling.exec.SchedulerExecutor
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

object WorkScheduler {
    const val BACKOFF_SECONDS = 15L
    const val HOUR_SECONDS = 3600L
    /**
     * Starts false, so scheduling goes ahead until checkDisabled has flagged this process.
     */
    private var disabled = false

    /**
     * Looked up from the application holder on every access rather than cached.
     */
    private val context: Context
        get() = AppContextHolder.getApplication()

    @JvmStatic
    fun formatCalendar(calendar: Calendar): String {
        // MONTH is zero-based, hence the +1, and no field is zero-padded.
        return "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND)
    }

    @JvmStatic
    fun formatDuration(durationMs: Long): String {
        // Every step uses truncating division. For example, 3,725,000 ms gives 3725 s, 62 min and
        // 1 h, leaving 2 min and 5 s, so the result is "1:2:5".
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val hours = minutes / 60
        val remainingMinutes = minutes - hours * 60
        val remainingSeconds = totalSeconds - minutes * 60
        return "" + hours + ":" + remainingMinutes + ":" + remainingSeconds
    }

    // Distance between the current second of the minute and targetSecond; targetSecond itself when they match.
    @JvmStatic
    fun secondsToTarget(@IntRange(from = 0, to = 60) targetSecond: Int): Int {
        val currentSecond = Calendar.getInstance().get(Calendar.SECOND)
        // The absolute value ignores direction. A target of 10 at current second 50 gives 40, not
        // the 20 seconds until the next :10.
        val delta = Math.abs(targetSecond - currentSecond)
        return if (delta > 0) delta else targetSecond
    }

    fun enqueueWork(delaySeconds: Long) {
        if (disabled) {
            return
        }
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequest.Builder(DailyResetWorker::class.java)
            .applyConstraintsAndDeadline(delaySeconds)
            .build()
        // REPLACE cancels any pending request under the same name, so repeated calls leave only
        // the latest delay in effect.
        workManager.enqueueUniqueWork(
            DailyResetWorker.getWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppSession.getLogger().debug(Decryptor.decrypt2(byteArrayOf(), 188) + delaySeconds + Decryptor.decrypt2(byteArrayOf(), 87))
    }

    fun scheduleCheck(delaySeconds: Long) {
        if (disabled) {
            return
        }
        val workManager = WorkManager.getInstance(context)
        val workInfos = workManager.getWorkInfosForUniqueWork(CacheSyncWorker.workTag)
        // The listener runs once the query future completes, on the io scheduler rather than the
        // caller's thread.
        workInfos.addListener(EnqueueTask(workInfos, delaySeconds, workManager), SchedulerExecutor(Schedulers.io()))
    }

    // Work is not scheduled from processes other than the expected one.
    fun checkDisabled() {
        val currentProcessName = ProcessNames.getCurrentProcessName()
        disabled = ProcessNames.isOtherProcess(context, currentProcessName)
    }

    // Requires a network connection, retries with linear backoff and applies the delay when positive.
    private fun OneTimeWorkRequest.Builder.applyConstraintsAndDeadline(delaySeconds: Long): OneTimeWorkRequest.Builder {
        val builder = setConstraints(
            androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        // Retries wait 15 s times the attempt count.
        val linear = builder.setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_SECONDS, TimeUnit.SECONDS)
        // A zero or negative delay lets the request run as soon as its constraints allow.
        if (delaySeconds > 0L) {
            return linear.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        return linear
    }

    // Enqueues the sync work unless an unfinished one is already present.
    private class EnqueueTask(
        private val workInfos: CameraProviderFuture<List<WorkInfo?>?>,
        private val delaySeconds: Long,
        private val workManager: WorkManager
    ) : Runnable {
        public override fun run() {
            var info: WorkInfo? = null
            try {
                // A failing get is swallowed below and leaves info null, so new work is enqueued.
                val results: List<WorkInfo?>? = workInfos.get()
                if (results != null) {
                    // Only the first entry is checked, and an empty list also leaves info null.
                    info = results.firstOrNull()
                }
            } catch (ignored: Throwable) {
            }
            // Enqueued, running or blocked work is kept. Succeeded, failed or cancelled work is
            // replaced.
            if (info != null && !info.state.isFinished) {
                AppSession.getLogger().info(CacheSyncWorker.workTag + Decryptor.decrypt2(byteArrayOf(), 214))
                return
            }
            val request = OneTimeWorkRequest.Builder(CacheSyncWorker::class.java)
                .applyConstraintsAndDeadline(delaySeconds)
                .setConstraints(Constraints.NONE)
                .build()
            workManager.enqueueUniqueWork(
                CacheSyncWorker.workTag,
                ExistingWorkPolicy.REPLACE,
                request
            )
            AppSession.getLogger().debug(
                StringDecoder.decode(
                    byteArrayOf(),
                    131
                ) + delaySeconds + Decryptor.decrypt2(byteArrayOf(), 156)
            )
        }
    }
}
