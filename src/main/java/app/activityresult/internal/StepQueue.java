package app.activityresult.internal;

import androidx.annotation.NonNull;

import com.strings.decoder.StringDecoder;

import java.util.Queue;

import app.activityresult.core.model.Binding;
import app.activityresult.core.model.RouteRegistry;
import app.activityresult.core.util.AnalyticsTracker;
import app.crypto2.Decryptor;

/**
 * Queue Management System
 * 
 * Handles the execution of multi-step routing flows and coordinates
 * sequential navigation operations within the framework.
 */
public class StepQueue {
    
    /**
     * Execute a queue of steps for a specific route
     * 
     * Processes the sequence of steps built for the binding in order.
     */
    public static void runRoute(ActivityRequest request, Binding binding, RouteStep.Completion completion) {
        AnalyticsTracker.create().track(StringDecoder.decode(new byte[]{}, 205), request.resolveAndOpen());
        Queue<RouteStep> queue = RouteQueues.create(binding);
        runNext(queue, request, completion);
    }
    
    /**
     * Run a specific queue of steps
     * 
     * Executes steps from a provided queue in sequential order.
     */
    public static void runQueue(Queue queue, ActivityRequest request, RouteStep.Completion completion) {
        runNext(queue, request, completion);
    }
    
    /**
     * Run the default step queue
     */
    public static void runDefault(ActivityRequest request, RouteStep.Completion completion) {
        AnalyticsTracker.create().track(Decryptor.decrypt(new byte[]{}, 195), request.resolveAndOpen());
        runNext(RouteQueues.getListener(), request, completion);
    }
    
    /**
     * Process the next step in the queue
     * 
     * Retrieves and executes the next step, or invokes the completion
     * callback once the queue is empty.
     */
    public static void runNext(@NonNull Queue<RouteStep> queue, ActivityRequest request, RouteStep.Completion completion) {
        RouteStep step = queue.poll();
        if (step == null) {
            AnalyticsTracker.create().track(StringDecoder.decode(new byte[]{}, 136), request.resolveAndOpen());
            completion.complete();
        } else {
            Binding binding = (Binding) RouteRegistry.create().get(step.getClass());
            AnalyticsTracker.create().track(Decryptor.decrypt(new byte[]{}, 237), step.getClass().getSimpleName(), request.resolveAndOpen(), binding.getScreenName(), binding.getScreenClass());
            request.completion = new RouteStep.Completion() {
                @Override
                public void complete() {
                    runQueue(queue, request, completion);
                }
            };
            step.execute(request);
        }
    }
}
