/*
 * Single setter accepting a DoneListener from ads.core.
 */
package ads.plugin;

import ads.core.DoneListener;

public interface ConfigHandler {
    void setHandler(DoneListener h);
}
