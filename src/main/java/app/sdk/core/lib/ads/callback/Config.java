package app.sdk.core.lib.ads.callback;

/** The configuration an ads.plugin.Store is given. */
public interface Config {
}
