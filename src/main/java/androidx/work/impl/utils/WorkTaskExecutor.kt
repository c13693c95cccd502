package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executor the application hands to WorkManager for its internal tasks: one background thread. */
class WorkTaskExecutor : Executor {

    private val thread = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        thread.execute(command)
    }
}
