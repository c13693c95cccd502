/*
 * Start, stop and init controls, a token setter, an integer state query and a StateListener
 * setter.
 */
package ads.plugin;

import ads.core.StateListener;

public interface StateController {

    void start();

    void stop();

    void init();

    void setToken(String token);

    int getState();

    void setListener(StateListener cb);
}
