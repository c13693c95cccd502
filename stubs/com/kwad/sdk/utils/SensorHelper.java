// Stand-in for the Kuaishou ad SDK's sensor registry (outside code): registers listeners with the system's
// SensorManager. Sensor kinds are the SDK's own: 1 = accelerometer, 2 = gyroscope.
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

public final class SensorHelper {
    public interface OnRegisterFailedListener {
        void onFailed();
    }

    private static final SensorHelper INSTANCE = new SensorHelper();

    public static SensorHelper getInstance() {
        return INSTANCE;
    }

    private SensorManager manager() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public final void registerListener(int kind, int rate, SensorEventListener listener, OnRegisterFailedListener failed) {
        SensorManager manager = manager();
        Sensor sensor = manager == null ? null
                : manager.getDefaultSensor(kind == 2 ? Sensor.TYPE_GYROSCOPE : Sensor.TYPE_ACCELEROMETER);
        if (sensor == null || !manager.registerListener(listener, sensor, rate)) {
            if (failed != null) {
                failed.onFailed();
            }
        }
    }

    public final void unregisterListener(SensorEventListener listener) {
        SensorManager manager = manager();
        if (manager != null && listener != null) {
            manager.unregisterListener(listener);
        }
    }
}
