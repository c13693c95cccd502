package app.tasks.queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs a block once a delay has passed, in [scope]; the handle cancels it before then. */
class CountdownTimer(private val scope: CoroutineScope) {

    class Handle(private val job: Job) {
        fun cancel() {
            job.cancel()
        }
    }

    fun start(delayMillis: Long, block: () -> Unit): Handle {
        return Handle(scope.launch {
            delay(delayMillis)
            block()
        })
    }
}
