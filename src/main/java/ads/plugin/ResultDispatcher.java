/*
 * Single setter accepting a DispatchListener from ads.core.
 */
package ads.plugin;

import ads.core.DispatchListener;

public interface ResultDispatcher {
    void setEventListener(DispatchListener l);
}
