/*
 * Declares a module's hooks for Application lifecycle events (base-context attach, init, low
 * memory, trim memory and terminate), plus an integer priority.
 */
package app.sdk.core.info.module;

import android.app.Application;
import android.content.Context;

public interface AppModule {

    int getPriority();

    void init(Application app, boolean alreadySet);

    void onLowMemory(Application app);

    void onTrimMemory(Application app, int weight);

    void attachBaseContext(Application app, Context context, boolean alreadySet);

    void onTerminate(Application app);
}
