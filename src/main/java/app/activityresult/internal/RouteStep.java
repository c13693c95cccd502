package app.activityresult.internal;

import androidx.annotation.NonNull;

/**
 * Lifecycle interface for sequential route steps within the routing pipeline.
 * Lets {@link StepQueue} advance queued steps in order and notify the queue handler
 * via {@link Completion} as each phase
 * finishes.
 */
public interface RouteStep {
    /**
     * Execute this step for the supplied request context.
     */
    void execute(@NonNull ActivityRequest request);

    /**
     * Callback invoked when the step completes and the queue should continue.
     */
    interface Completion {
        void complete();
    }
}
