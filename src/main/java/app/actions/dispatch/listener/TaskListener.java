/*
 * Callback contract for LoadRequest lifecycle events: creation, queueing, start, progress, pause,
 * resume, retry, skip, timeout, completion, failure, cancellation, reset and removal. Each method
 * receives the affected request.
 */
package app.actions.dispatch.listener;

import app.request.state.LoadRequest;

public interface TaskListener {
    void onTaskCancelled(LoadRequest request);

    void onTaskCompleted(LoadRequest task);

    void onTaskCreated(LoadRequest task);

    void onTaskFailed(LoadRequest task);

    void onTaskPaused(LoadRequest task);

    void onTaskProgress(LoadRequest task);

    void onTaskQueued(LoadRequest task);

    void onTaskRemoved(LoadRequest task);

    void onTaskReset(LoadRequest task);

    void onTaskResumed(LoadRequest task);

    void onTaskRetried(LoadRequest task);

    void onTaskSkipped(LoadRequest task);

    void onTaskStarted(LoadRequest task);

    void onTaskTimeout(LoadRequest task);
}
