/*
 * Declares something started with a Context and a callback Handler, and stopped later.
 */
package ads.plugin;

import android.content.Context;

import app.sdk.core.lib.ads.callback.Handler;

public interface Launcher {
    void startWithListener(Context context, Handler handler);

    void stop();
}
