package app.sync.worker2

import app.sync.state.SyncRepository
import app.work.scheduler.BaseTask

/**
 * Periodic task: refreshes the summary of the remote config, after the app's start once a network is there, then
 * every six hours, five minutes after a failure.
 */
class ReminderTask : BaseTask() {

    private var lastSuccess = true

    override fun getTag(): String = ReminderTask::class.java.simpleName

    override suspend fun checkReady(): Boolean =
        SyncRepository.getInstance().refreshSummary().also { lastSuccess = it }

    override fun getDelayMillis(round: Int): Long =
        if (lastSuccess) CounterWorker.longIntervalMillis else CounterWorker.shortIntervalMillis
}
