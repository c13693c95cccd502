package app.sdk.core.common.report;

import java.util.Map;

import app.messaging.ConfigStore;

/**
 * The plug-in holder of {@link ConfigStore.ActivityConfig} under this name, with the debug-report plug-in the host
 * hands in ({@link #getResults}); until then it is null and its callers skip it.
 */
public class ActivityConfig extends ConfigStore.ActivityConfig {
    public static Reporter getResults;

    /** Reports an event with its parameters. */
    public interface Reporter {
        void report(String eventId, Map<String, Object> params);
    }
}
