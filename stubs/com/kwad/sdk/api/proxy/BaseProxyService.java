// Stand-in for the Kuaishou ad SDK's proxy service (outside code): a host service that hands its lifecycle to the
// SDK's service proxy, and lets the proxy reach the plain Service behaviour.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseProxyService extends Service {
    protected abstract IServiceProxy getDelegate();

    @Override
    public void onCreate() {
        super.onCreate();
        getDelegate().onCreate(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getDelegate().onBind(this, intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return getDelegate().onStartCommand(this, intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return getDelegate().onUnbind(this, intent);
    }

    @Override
    public void onRebind(Intent intent) {
        getDelegate().onRebind(this, intent);
    }

    @Override
    public void onDestroy() {
        getDelegate().onDestroy(this);
        super.onDestroy();
    }

    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
