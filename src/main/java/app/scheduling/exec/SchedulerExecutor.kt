package app.scheduling.exec

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

// Simple Executor that runs on RxJava Scheduler
class SchedulerExecutor(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
