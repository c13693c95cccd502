/*
 * Declares a media job that takes a source, path, title and Box callback, and can be started,
 * cancelled and released.
 */
package ads.plugin;

import app.sdk.core.lib.ads.callback.Box;

public interface MediaController {
    void cancel();

    void init();

    void release();

    void setCallback(Box box);

    void setPath(String path);

    void setSource(String source);

    void setTitle(String title);

    void start();
}
