/*
 * Describes a download that takes a URL, target path, file name and listener, and can be started,
 * paused or cancelled.
 */
package ads.plugin;

import app.sdk.core.lib.ads.callback.DownloadListener;

public interface Downloader {
    void cancel();

    void init();

    void pause();

    void setListener(DownloadListener listener);

    void setName(String name);

    void setPath(String path);

    void setUrl(String url);

    void start();
}
