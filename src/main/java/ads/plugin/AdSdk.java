/*
 * SDK contract covering Context initialization, string config lookups, cache clearing, a listener
 * setter, version and log settings, and config requests with a callback.
 */
package ads.plugin;

import android.content.Context;

import ads.callback.ValueCallback2;
import ads.core.ConfigRequestCallback;

public interface AdSdk {
    void init(Context context);
    String getConfigValue(String key);
    void clearCache();
    /**
     * Takes ValueCallback2 without a type argument, so the success value is typed as Object.
     */
    void setAdListener(ValueCallback2 listener);
    int getVersion();
    void setLogLevel(int level);
    void setDebugMode(boolean debug);
    void requestConfig(String endpoint, String payload, ConfigRequestCallback cb);
    void refreshConfig();
}
