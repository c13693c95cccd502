/*
 * One-method contract initializing an implementation from an Android Context.
 */
package ads.plugin;

import android.content.Context;

public interface ContextInitializer {
    void init(Context context);
}
