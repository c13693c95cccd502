package analytics.event;

import java.util.HashMap;

/** Callbacks of the event tracking. */
public final class WebClient {
    private WebClient() {
    }

    /** Told an action that {@link TrackingManager} tracked, with its properties. */
    public interface ResultListener {
        void onResult(String action, HashMap<String, String> params);
    }
}
