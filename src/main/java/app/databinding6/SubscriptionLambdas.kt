/*
 * Each class holds one TaskListener. When a launcher slot invokes it with a LoadRequest, it passes
 * that same request to a single listener step and finishes when the step does. No class keeps any
 * state beyond its listener. The classes fall into four groups, Subscribe, SubscribeWithData,
 * SubscribeWithDataAndListener and Unsubscribe. Several slots share a step, so the listener tells
 * them apart only by the request it receives.
 */
package app.databinding6

import app.actions.dispatch.listener.TaskListener
import app.request.state.LoadRequest

/*
 * The callbacks that [RequestLauncher] hands to the page-ad controller's event slots: each passes the request of
 * one slot on to one step of the subscriber's [TaskListener]. Each slot reaches the same step in all four forms,
 * as the three written inline in RequestLauncher show (show -> resumed, error -> created, click -> timeout).
 * Start, create, resume and failed reach the step of their name; reward, dispose, close request and stop follow
 * DefaultEventRelay's call order for the same events; load (the failure's first slot) reaches progress, as the
 * launcher's own no-ad path calls progress before failed; hide reaches removed and finish completed.
 */

class SubscribeOnShowLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    /**
     * Expression body: the override's result is the listener step's own result, so that step must
     * be declared to return Unit to fit suspend (LoadRequest) -> Unit. Because invoke suspends,
     * the calling slot waits for the step. The same holds for every class below.
     */
    override suspend fun invoke(request: LoadRequest) = listener.onTaskResumed(request)
}

/**
 * The request is handed on as received, without being wrapped or copied.
 */
class SubscribeOnStartLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskStarted(request)
}

/**
 * Reward shares onTaskCompleted with Finish, so a listener that needs to tell them apart must do
 * it from the request.
 */
class SubscribeOnRewardLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}

/**
 * Create shares onTaskCreated with the Error slot below.
 */
class SubscribeOnCreateLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCreated(request)
}

/**
 * Error lands in onTaskCreated, the same step as Create; in this file only the Failed classes call
 * onTaskFailed.
 */
class SubscribeOnErrorLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCreated(request)
}

/**
 * Click is the only slot in this file that reaches onTaskTimeout.
 */
class SubscribeOnClickLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskTimeout(request)
}

/**
 * Resume and Show both end in onTaskResumed, so neither is distinguishable by step.
 */
class SubscribeOnResumeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskResumed(request)
}

/**
 * onTaskReset is called only from the Dispose classes.
 */
class SubscribeOnDisposeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskReset(request)
}

/**
 * onTaskProgress is called only from the Load classes.
 */
class SubscribeOnLoadLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskProgress(request)
}

class SubscribeOnFailedLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskFailed(request)
}

/**
 * onTaskSkipped is called only from the CloseRequest classes.
 */
class SubscribeOnCloseRequestLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskSkipped(request)
}

/**
 * onTaskPaused is called only from the Stop classes.
 */
class SubscribeOnStopLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskPaused(request)
}

/**
 * onTaskRemoved is called only from the Hide classes.
 */
class SubscribeOnHideLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskRemoved(request)
}

/**
 * Finish uses the same step as Reward.
 */
class SubscribeOnFinishLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}

/**
 * Each SubscribeWithData class takes the same single LoadRequest and reaches the same step as its
 * Subscribe namesake. The listener receives nothing beyond the request.
 */
class SubscribeWithDataOnStartLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskStarted(request)
}

/**
 * onTaskCompleted again, the same as Finish in this group.
 */
class SubscribeWithDataOnRewardLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}

class SubscribeWithDataOnCreateLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCreated(request)
}

/**
 * Like Create in this group, Error ends in onTaskCreated.
 */
class SubscribeWithDataOnErrorLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCreated(request)
}

/**
 * Click reaches onTaskTimeout here too.
 */
class SubscribeWithDataOnClickLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskTimeout(request)
}

class SubscribeWithDataOnResumeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskResumed(request)
}

class SubscribeWithDataOnDisposeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskReset(request)
}

/**
 * Load reaches onTaskProgress.
 */
class SubscribeWithDataOnLoadLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskProgress(request)
}

class SubscribeWithDataOnFailedLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskFailed(request)
}

/**
 * A close request reaches onTaskSkipped.
 */
class SubscribeWithDataOnCloseRequestLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskSkipped(request)
}

class SubscribeWithDataOnStopLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskPaused(request)
}

class SubscribeWithDataOnHideLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskRemoved(request)
}

class SubscribeWithDataOnFinishLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}

/**
 * The SubscribeWithDataAndListener classes still hold just the one listener from the constructor
 * and forward to it exactly as the Subscribe classes do. Show lands in onTaskResumed.
 */
class SubscribeWithDataAndListenerOnShowLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskResumed(request)
}

class SubscribeWithDataAndListenerOnStartLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskStarted(request)
}

/**
 * Reward and Finish again share onTaskCompleted.
 */
class SubscribeWithDataAndListenerOnRewardLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}

class SubscribeWithDataAndListenerOnCreateLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCreated(request)
}

class SubscribeWithDataAndListenerOnResumeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskResumed(request)
}

class SubscribeWithDataAndListenerOnDisposeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskReset(request)
}

/**
 * Load reaches onTaskProgress, as in the other groups.
 */
class SubscribeWithDataAndListenerOnLoadLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskProgress(request)
}

class SubscribeWithDataAndListenerOnFailedLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskFailed(request)
}

class SubscribeWithDataAndListenerOnCloseRequestLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskSkipped(request)
}

class SubscribeWithDataAndListenerOnStopLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskPaused(request)
}

class SubscribeWithDataAndListenerOnHideLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskRemoved(request)
}

class SubscribeWithDataAndListenerOnFinishLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}

/**
 * The Unsubscribe classes forward to the listener exactly as the Subscribe ones do, so invoking
 * one still runs the step. Nothing here detaches the listener or stops later calls.
 */
class UnsubscribeOnShowLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskResumed(request)
}

class UnsubscribeOnStartLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskStarted(request)
}

class UnsubscribeOnRewardLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}

class UnsubscribeOnCreateLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCreated(request)
}

/**
 * Error ends in onTaskCreated, as Create does.
 */
class UnsubscribeOnErrorLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCreated(request)
}

/**
 * Click reaches onTaskTimeout.
 */
class UnsubscribeOnClickLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskTimeout(request)
}

class UnsubscribeOnResumeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskResumed(request)
}

class UnsubscribeOnDisposeLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskReset(request)
}

class UnsubscribeOnLoadLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskProgress(request)
}

class UnsubscribeOnFailedLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskFailed(request)
}

class UnsubscribeOnCloseRequestLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskSkipped(request)
}

class UnsubscribeOnStopLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskPaused(request)
}

class UnsubscribeOnHideLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskRemoved(request)
}

/**
 * Finish reaches onTaskCompleted, the same step as Reward.
 */
class UnsubscribeOnFinishLambda(private val listener: TaskListener) : suspend (LoadRequest) -> Unit {
    override suspend fun invoke(request: LoadRequest) = listener.onTaskCompleted(request)
}
