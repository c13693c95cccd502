/* Stand-in for the Tencent GDT ad SDK download-service delegate (no registry serves the SDK). */
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public interface SVSD {
    void onCreate();

    int onStartCommand(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);

    boolean onUnbind(Intent intent);

    void onRebind(Intent intent);

    void onConfigurationChanged(Configuration config);

    void onTrimMemory(int level);

    void onTaskRemoved(Intent intent);

    void onLowMemory();

    void onDestroy();
}
