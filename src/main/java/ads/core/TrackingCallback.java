package ads.core;

/** Told the answer to a tracking request of an ads.plugin.Tracker. */
public interface TrackingCallback {
}
