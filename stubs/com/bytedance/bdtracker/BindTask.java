/* Stand-in for the ByteDance AppLog service-binding task (no registry serves the SDK): binds the intent's service, converts its binder and unbinds; waits at most a few seconds (call it off the main thread). */
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BindTask<T, R> {
    public interface Converter<T, R> {
        T fromBinder(IBinder binder);

        R call(T service) throws Exception;
    }

    private static final long TIMEOUT_SECONDS = 3;

    private final Context context;
    private final Intent intent;
    private final Converter<T, R> converter;

    public BindTask(Context context, Intent intent, Converter<T, R> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    public R execute() {
        if (context == null || intent == null || converter == null) return null;
        final CountDownLatch latch = new CountDownLatch(1);
        final IBinder[] binder = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
                latch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return null;
            if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS) || binder[0] == null) return null;
            return converter.call(converter.fromBinder(binder[0]));
        } catch (Throwable t) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Throwable ignored) {
            }
        }
    }
}
