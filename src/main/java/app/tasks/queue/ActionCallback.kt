package app.tasks.queue

/**
 * Work a screen holds back until it is shown: [run] does it.
 */
abstract class ActionCallback {

    abstract fun runDeferred()

    fun run() = runDeferred()
}
