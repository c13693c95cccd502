package app.activityresult.internal;

import app.activityresult.core.util.AnalyticsTracker;

/** Ends a request: logs why, and hands its result to the callback once the result waits for no other request. */
public final class RequestContext {

    private RequestContext() {
    }

    public static void record(ActivityRequest request, String reason) {
        AnalyticsTracker.create().track(reason, request.resolveAndOpen());
        ActivityResultData data = ActivityResultData.active.get(request);
        if (data != null && data.complete(request)) {
            data.deliver();
        }
    }
}
