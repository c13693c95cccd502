package ads.core;

/** Told how an ad load asked of an ads.plugin.AdController ends. */
public interface LoadListener {
}
