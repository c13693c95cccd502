package app.tasks.queue

import app.log.Logger2
import app.crypto2.Decryptor
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Serial queue for async tasks that may need to suspend.
 * Tasks execute one at a time; the next task is not started until the current completes.
 */
class TaskQueue private constructor() {

    private val tasks = LinkedList<QueuedTask>()
    private val running = AtomicBoolean(false)

    var onError: Runnable? = null
    var onFinished: Runnable? = null

    abstract class QueuedTask {
        abstract suspend fun run(): Boolean
    }

    private class FunctionTask(
        private val function: (Continuation<Boolean>) -> Unit,
    ) : QueuedTask() {

        override suspend fun run(): Boolean = suspendCoroutine { cont ->
            function(OnceContinuation(cont))
        }
    }

    private class BooleanTask(
        private val function: () -> Boolean,
    ) : QueuedTask() {

        override suspend fun run(): Boolean = function()
    }

    /** Forwards only the first resume; any later resume is logged instead. */
    class OnceContinuation(
        private val delegate: Continuation<Boolean>,
    ) : Continuation<Boolean> {

        private val resumed = AtomicBoolean()

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                Logger2.log(Decryptor.decrypt(byteArrayOf(), 0x80))
            }
        }
    }

    /**
     * Runs the queued tasks in order until one returns false or the queue is empty.
     * Only the first call does any work.
     */
    suspend fun drain() {
        if (!running.compareAndSet(false, true)) return
        var error = false
        do {
            val task = try {
                tasks.poll()
            } catch (e: Exception) {
                error = true
                break
            }
        } while (task?.run() ?: false)
        if (error) {
            onError?.run()
        } else {
            onFinished?.run()
        }
    }

    fun TaskQueue.addFunctionTask(block: (Continuation<Boolean>) -> Unit): QueuedTask =
        FunctionTask(block).also { enqueue(it) }

    fun enqueue(task: QueuedTask) {
        tasks.offer(task)
    }

    fun TaskQueue.addBooleanTask(block: () -> Boolean): QueuedTask =
        BooleanTask(block).also { enqueue(it) }

    companion object {

        @JvmStatic
        fun create() = TaskQueue()

        fun launch(
            scope: CoroutineScope,
            start: Boolean = true,
            apply: (TaskQueue) -> Unit,
        ) = create().apply(apply).apply { if (start) scope.launch { drain() } }
    }
}
