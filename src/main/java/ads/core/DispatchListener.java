package ads.core;

/** Told the events an ads.plugin.ResultDispatcher dispatches. */
public interface DispatchListener {
}
