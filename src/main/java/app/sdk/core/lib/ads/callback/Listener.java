package app.sdk.core.lib.ads.callback;

/** Told the events of an ads.plugin.Recorder. */
public interface Listener {
}
