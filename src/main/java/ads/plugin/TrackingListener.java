/*
 * Receives track and user events as category plus payload, screen events by page, and a reset.
 */
package ads.plugin;

public interface TrackingListener {
    void onTrackEvent(String category, String payload);

    void onUserEvent(String category, String payload);

    void onScreenEvent(String screenPage);

    void onReset();
}
