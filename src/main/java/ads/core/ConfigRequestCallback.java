package ads.core;

/** Told the answer to an ads.plugin.AdSdk config request. */
public interface ConfigRequestCallback {
}
