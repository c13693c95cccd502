/*
 * Mirrors StateController, except that it reports getLoadCount instead of getState.
 */
package ads.plugin;

import ads.core.StateListener;

public interface Loader2 {
    void start();
    void stop();
    void init();
    void setToken(String token);
    int getLoadCount();
    void setListener(StateListener stateListener);
}
