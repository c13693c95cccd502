package app.activityresult.core.launcher;

import app.activityresult.core.service.AppContextHolder;
import app.activityresult.internal.ActivityRequest;

/** The router's entry: a request for a uri, and the services registered for an interface. */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    public static ActivityRequest load(String uri) {
        return ActivityRequest.of(uri);
    }

    public static <T> AppContextHolder<T> getResults(Class<T> function) {
        return AppContextHolder.of(function);
    }
}
