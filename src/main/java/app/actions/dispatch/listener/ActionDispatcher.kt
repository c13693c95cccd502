/*
 * Gives TaskListener an empty body for each of the fourteen task callbacks shown here, from
 * creation, queueing and start through progress, pause, resume, retry and skip to completion,
 * failure, timeout, reset, cancellation and removal.
 */
package app.actions.dispatch.listener

import app.request.state.LoadRequest

/** A TaskListener that ignores every callback; subclasses override the ones they need. */
open class ActionDispatcher : TaskListener {
    /**
     * Every body is empty and ignores its request, so an override need not call super.
     */
    override fun onTaskCancelled(request: LoadRequest) {}
    override fun onTaskCompleted(request: LoadRequest) {}
    override fun onTaskCreated(request: LoadRequest) {}
    override fun onTaskFailed(request: LoadRequest) {}
    override fun onTaskPaused(request: LoadRequest) {}
    override fun onTaskProgress(request: LoadRequest) {}
    override fun onTaskQueued(request: LoadRequest) {}
    override fun onTaskRemoved(request: LoadRequest) {}
    override fun onTaskReset(request: LoadRequest) {}
    override fun onTaskResumed(request: LoadRequest) {}
    override fun onTaskRetried(request: LoadRequest) {}
    override fun onTaskSkipped(request: LoadRequest) {}
    override fun onTaskStarted(request: LoadRequest) {}
    override fun onTaskTimeout(request: LoadRequest) {}
}
