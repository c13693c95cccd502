package ads.core;

/** Told the state changes of an ads.plugin.Loader2 or StateController. */
public interface StateListener {
}
