/* Stand-in for the ByteDance AppLog one-shot service call (no registry serves the SDK): a BindTask with a handler. */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class ServiceCall<T, R> {
    public interface Handler<T, R> {
        T asInterface(IBinder binder);

        R handle(T service) throws Exception;
    }

    private final BindTask<T, R> task;

    public ServiceCall(Context context, Intent intent, final Handler<T, R> handler) {
        task = new BindTask<>(context, intent, new BindTask.Converter<T, R>() {
            @Override
            public T fromBinder(IBinder binder) { return handler.asInterface(binder); }

            @Override
            public R call(T service) throws Exception { return handler.handle(service); }
        });
    }

    public R call() {
        return task.execute();
    }
}
