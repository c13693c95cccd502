package ads.core;

/** A listener registered with an ads.plugin.ListenerRegistry. */
public interface RegisteredListener {
}
