/*
 * String key-value store with a default on lookup, removal, and a Config setter.
 */
package ads.plugin;

import app.sdk.core.lib.ads.callback.Config;

public interface Store {
    void put(String key, String value);

    String getValue(String key, String defaultValue);

    void remove(String key);

    void setConfig(Config config);
}
