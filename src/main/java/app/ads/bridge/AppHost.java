/*
 * Contract for a host that the ad layer drives: init, start, stop, restart and update with ready
 * and enabled checks, a ValueSource and version, KeyValueConsumer registration through attach and
 * detach, and context-based activity, broadcast, tracking and flag calls.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface AppHost {
    void init(Context context);

    void restart();

    void update();

    boolean ready();

    void start();

    boolean enabled();

    void stop();

    ValueSource getValueSource();

    String getVersion();

    void attach(KeyValueConsumer listener);

    void detach(KeyValueConsumer listener);

    String orientation();

    void startActivity(Context context, Intent intent);

    void sendBroadcast(Context context, Intent intent);

    void trackAction(Context context, String event, String action);

    boolean checkActivity(Activity activity);

    void flag(Context context, boolean flag);
}
