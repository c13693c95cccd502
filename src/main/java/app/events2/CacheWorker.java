package app.events2;

/** The event payload handed to {@link app.callbacks.EventHandler}; the handler's callers give it no members. */
public class CacheWorker {
}
