package analytics.event;

/** A tracking session that {@link AnalyticsManager} pauses, resumes and stops with the app. */
public interface SessionHandler {
    void pause();

    void resume();

    void stop();

    /** The configured activity is now shown. */
    void onTargetActivity();
}
