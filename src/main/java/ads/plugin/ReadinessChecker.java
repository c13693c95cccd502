/*
 * Readiness query plus Context initialization; unlike ads.callback.ReadyChecker it also declares
 * init.
 */
package ads.plugin;

import android.content.Context;

public interface ReadinessChecker {
    boolean isReady();
    void init(Context context);
}
