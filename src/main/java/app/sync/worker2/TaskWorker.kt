/*
 * Defines a one-shot background job that runs AppSession's pending action and reports success. Its
 * companion helpers enqueue the job by class after a delay, or cancel it by class.
 */
package app.sync.worker2

import android.content.Context
import androidx.work.WorkerParameters
import app.work.scheduler.BackoffWorker
import app.work.scheduler.WorkScheduler

/**
 * 一次性任务
 * 执行 AppSession 中挂起的操作，不重试
 */
class TaskWorker(context: Context, parameters: WorkerParameters) : BackoffWorker(context, parameters) {

    override suspend fun runAttempt(): Boolean {
        app.cache2.AppSession.runPendingAction()

        // The job reports true whatever the action does, and shouldRetry returning false means no
        // retry is requested.
        return true
    }

    override fun shouldRetry(): Boolean {
        return false
    }

    companion object {

        fun schedule(delayMillis: Long) {
            WorkScheduler.enqueue(TaskWorker::class.java, delayMillis)
        }

        fun cancel() {
            WorkScheduler.cancel(TaskWorker::class.java)
        }
    }
}
