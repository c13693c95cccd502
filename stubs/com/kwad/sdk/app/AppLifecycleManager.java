// Stand-in for the Kuaishou ad SDK's app-install watcher (outside code): while listeners are registered it receives the
// system's package-added broadcasts on the SDK's context and tells each listener the installed app's package.
package com.kwad.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLifecycleManager {
    private static final AppLifecycleManager INSTANCE = new AppLifecycleManager();
    private final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private Context receiverContext;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            for (AppStatusListener listener : listeners) {
                listener.onAppInstalled(data.getSchemeSpecificPart());
            }
        }
    };

    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(AppStatusListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        Context context = ServiceProvider.getContext();
        if (receiverContext == null && context != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            receiverContext = context.getApplicationContext();
            receiverContext.registerReceiver(receiver, filter);
        }
    }

    public synchronized void unregister(AppStatusListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiverContext != null) {
            receiverContext.unregisterReceiver(receiver);
            receiverContext = null;
        }
    }
}
