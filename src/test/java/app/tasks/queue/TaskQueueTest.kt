package app.tasks.queue

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskQueueTest {

    /** A queue whose tasks all succeed runs each once and reports finished, not an error. */
    @Test
    fun allTasksSucceedingReportsFinished() {
        val queue = TaskQueue.create()
        val events = mutableListOf<String>()
        queue.onFinished = Runnable { events.add("finished") }
        queue.onError = Runnable { events.add("error") }
        queue.enqueue(object : TaskQueue.QueuedTask() {
            override suspend fun run(): Boolean = events.add("task")
        })
        runBlocking { queue.drain() }
        assertEquals(listOf("task", "finished"), events)
    }
}
