/*
 * enqueue, schedule and enqueueWithConstraints all end in enqueueRound, which builds a one-time
 * WorkManager request carrying the task's class name and a round number. The request is unique
 * work named after the class, so each class has at most one pending run. TaskWorker rebuilds the
 * task from its name through its no-argument constructor, runs checkReady, and asks getDelayMillis
 * for the next round's delay. ApplicationHolder.context must be set before anything is enqueued.
 */
package app.work.scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.cache.files.ApplicationHolder
import java.util.concurrent.TimeUnit

/**
 * Runs a task class (a ModuleHandle) later through WorkManager, once per enqueue, and again after the
 * delay the task asks for.
 */
object DeferredWorker {

    /**
     * Input-data keys shared by enqueueRound and TaskWorker.
     */
    private const val KEY_TASK = "task"
    private const val KEY_ROUND = "round"

    @JvmStatic
    @JvmOverloads
    fun enqueue(task: Class<*>, delayMillis: Long = 0L) {
        enqueueWithConstraints(task, delayMillis) {}
    }

    @JvmStatic
    fun schedule(task: Class<*>, delayMillis: Long) {
        enqueue(task, delayMillis)
    }

    @JvmStatic
    fun enqueueWithConstraints(task: Class<*>, delayMillis: Long, configure: (Constraints.Builder) -> Unit) {
        // Chains start at round 0, and the caller's constraints apply to that first run only.
        enqueueRound(task.name, delayMillis, 0, Constraints.Builder().also(configure).build())
    }

    private fun enqueueRound(task: String, delayMillis: Long, round: Int, constraints: Constraints) {
        val request = OneTimeWorkRequest.Builder(TaskWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(Data.Builder().putString(KEY_TASK, task).putInt(KEY_ROUND, round).build())
            .build()
        // REPLACE drops a still-pending run of the same class, so enqueueing again restarts the
        // chain at round 0.
        WorkManager.getInstance(ApplicationHolder.context).enqueueUniqueWork(task, ExistingWorkPolicy.REPLACE, request)
    }

    /** Makes the named task, runs its check, and schedules its next round. */
    class TaskWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            // Without a name, the run fails and no further round is scheduled.
            val name = inputData.getString(KEY_TASK) ?: return Result.failure()
            val handle = Class.forName(name).getDeclaredConstructor().newInstance() as? ModuleHandle
                ?: return Result.failure()
            val ready = handle.checkReady()
            val round = inputData.getInt(KEY_ROUND, 0)
            // Example: getDelayMillis(0) returning 60000 runs round 1 a minute later; 0 or less
            // ends the chain.
            val next = handle.getDelayMillis(round)
            if (next > 0) {
                // Later rounds run without constraints.
                enqueueRound(name, next, round + 1, Constraints.NONE)
            }
            // The next round is scheduled whether or not the check passed.
            return if (ready) Result.success() else Result.failure()
        }
    }
}
