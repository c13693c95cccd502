/*
 * Initializes from a Context and sets a preference given a Context and a key string.
 */
package ads.plugin;

import android.content.Context;

public interface Initializer {
    void init(Context context);
    void setPreference(Context context, String key);
}
