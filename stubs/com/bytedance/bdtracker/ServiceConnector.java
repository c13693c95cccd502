/* Stand-in for the ByteDance AppLog service reader (no registry serves the SDK): a BindTask under another name. */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class ServiceConnector<R> {
    /** A converter named by the interface it reads. */
    public interface Converter<T, R> extends BindTask.Converter<T, R> {
        T asInterface(IBinder binder);

        R convert(T service) throws Exception;

        @Override
        default T fromBinder(IBinder binder) { return asInterface(binder); }

        @Override
        default R call(T service) throws Exception { return convert(service); }
    }

    private final BindTask<Object, R> task;

    @SuppressWarnings("unchecked")
    public ServiceConnector(Context context, Intent intent, BindTask.Converter converter) {
        task = new BindTask<>(context, intent, (BindTask.Converter<Object, R>) converter);
    }

    public R fetch() {
        return task.execute();
    }
}
