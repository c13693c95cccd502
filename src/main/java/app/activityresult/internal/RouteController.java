package app.activityresult.internal;

/** A route that runs code instead of opening a screen. */
public interface RouteController {
    void route(ActivityRequest request, ActivityResultData data);
}
