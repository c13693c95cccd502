package app.activityresult;

import app.activityresult.internal.ActivityRequest;

/** The router's entry as the fragment router calls it: a request for a uri. */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    public static ActivityRequest launcherFor(String uri) {
        return ActivityRequest.of(uri);
    }
}
