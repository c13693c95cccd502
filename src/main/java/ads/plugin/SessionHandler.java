/*
 * Setter for a session listener, which is typed as NavRequest from ads.core.
 */
package ads.plugin;

import ads.core.NavRequest;

public interface SessionHandler {
    void setSessionListener(NavRequest l);
}
