/*
 * Single method registering a RegisteredListener from ads.core.
 */
package ads.plugin;

import ads.core.RegisteredListener;

public interface ListenerRegistry {
    void registerListener(RegisteredListener l);
}
