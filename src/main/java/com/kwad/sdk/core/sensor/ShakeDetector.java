/*
 * Detects a shake from acceleration readings and reports it once per arming. start registers a
 * ShakeListener through SensorHelper. Each reading is smoothed in place and its magnitude
 * computed; if that magnitude lies within the tolerance of gravity, gravity is subtracted. When
 * detection is enabled, a listener is set and the magnitude reaches the threshold, enabled is
 * cleared and onShake receives the magnitude, and reset or start rearms it. stop unregisters and
 * drops the sensor listener, and a registration failure is forwarded to onShakeFailed.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.utils.SensorHelper;
import com.strings.decoder.StringDecoder;

import java.util.Random;

import com.kwad.sdk.core.log.LogManager;

public final class ShakeDetector {
    /**
     * Static values shared by all instances; isNearGravity and processAcceleration compare against
     * them.
     */
    private static float gravity = 9.81f;
    private static double gravityTolerance = 0.01d;
    @Nullable
    private ShakeListener sensorListener;
    /**
     * Cleared once a shake is reported, so only one onShake fires per start or reset.
     */
    private volatile boolean enabled = true;
    private final SensorHelper.OnRegisterFailedListener failCallback = new SensorHelper.OnRegisterFailedListener() {
        @Override // com.kwad.sdk.utils.SensorHelper.OnRegisterFailedListener
        public final void onFailed() {
            if (ShakeDetector.this.listener != null) {
                ShakeDetector.this.listener.onShakeFailed();
            }
        }
    };
    @Nullable
    private ShakeCallback listener;
    private float threshold;

    public final class ShakeListener implements SensorEventListener {
        private Random random;
        private final float[] gravityVector = {0.0f, 0.0f, 9.8f};
        private boolean sampleEnabled = false;
        /**
         * All zeros means no reading has been smoothed yet.
         */
        private final float[] lowPassState = {0.0f, 0.0f, 0.0f};

        public ShakeListener() {
            if (((DevelopMangerComponents) ComponentRegistry.get(DevelopMangerComponents.class)) != null) {
                this.sampleEnabled = false;
            }
        }

        // smooths the readings with the previous values; the first reading is taken as is
        private void applyLowPass(float[] values) {
            float[] state = this.lowPassState;
            // Example: with previous state (0, 0, 9.8) and a new z of 20, z becomes 0.6 * 20 + 0.4
            // * 9.8 = 15.92.
            float weight = (state[0] == 0.0f && state[1] == 0.0f && state[2] == 0.0f) ? 1.0f : 0.6f;
            float remaining = 1.0f - weight;
            values[0] = (values[0] * weight) + (state[0] * remaining);
            values[1] = (values[1] * weight) + (state[1] * remaining);
            values[2] = (values[2] * weight) + (remaining * state[2]);
            // The smoothed values become the state that the next reading is blended with.
            System.arraycopy(values, 0, state, 0, 3);
        }

        private static boolean isNearGravity(float[] values) {
            // Within tolerance means the vector length differs from 9.81 by at most 0.01; for
            // example, 9.815 passes and 9.9 does not.
            return Math.abs(Math.abs(Math.sqrt((values[0] * values[0]) + (values[1] * values[1]) + (values[2] * values[2]))) - ShakeDetector.getGravity()) <= ShakeDetector.getGravityTolerance();
        }

        private void processAcceleration(float[] values) {
            applyLowPass(values);
            float x = values[0];
            float y = values[1];
            float z = values[2];
            double magnitude = Math.abs(Math.sqrt((x * x) + (y * y) + (z * z)));
            // Readings (0, 0, 9.81) give magnitude 9.81, which is near gravity and so becomes 0. A
            // magnitude of 9.9 is outside the tolerance and is compared as 9.9.
            if (isNearGravity(values)) {
                magnitude = Math.abs(magnitude - ShakeDetector.getGravity());
            }
            if (ShakeDetector.isEnabled(ShakeDetector.this) && magnitude >= ShakeDetector.getThreshold(ShakeDetector.this) && ShakeDetector.getListener(ShakeDetector.this) != null) {
                // Disabled before the callback, so a shake reported from inside onShake cannot
                // fire again.
                ShakeDetector.disable(ShakeDetector.this, false);
                ShakeDetector.getListener(ShakeDetector.this).onShake(magnitude);
            }
        }

        private void randomSample() {
            if (this.random == null) {
                this.random = new Random();
            }
            if (this.random.nextInt(100) == 1) {
                processAcceleration(this.gravityVector);
            }
        }

        @Override // android.hardware.SensorEventListener
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override // android.hardware.SensorEventListener
        public final void onSensorChanged(SensorEvent sensorEvent) {
            // The event's own values array is overwritten by the smoothing.
            processAcceleration(sensorEvent.values);
            if (this.sampleEnabled) {
                randomSample();
            }
        }
    }

    public ShakeDetector(float threshold) {
        // A threshold of zero or less is replaced with 5.0.
        if (threshold <= 0.0f) {
            this.threshold = 5.0f;
        } else {
            this.threshold = threshold;
        }
    }

    /**
     * Rearms reporting only; the sensor registration and the smoothing state are left as they are.
     */
    public final synchronized void reset() {
        this.enabled = true;
    }

    public final void start(Context context) {
        if (context == null) {
            // A null context logs and returns without registering a listener.
            LogManager.d(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 17));
            return;
        }
        this.enabled = true;
        if (this.sensorListener == null) {
            this.sensorListener = new ShakeListener();
        }
        // An existing ShakeListener, with its smoothing state, is reused unless stop has dropped
        // it.
        SensorHelper.getInstance().registerListener(1, 2, this.sensorListener, this.failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context != null) {
            if (this.sensorListener != null) {
                SensorHelper.getInstance().unregisterListener(this.sensorListener);
                // Dropping the reference makes the next start build a new ShakeListener with fresh
                // smoothing state.
                this.sensorListener = null;
            }
        }
    }

    public final void setListener(@Nullable ShakeCallback shakeCallback) {
        this.listener = shakeCallback;
    }

    public final void setThreshold(float threshold) {
        // Unlike the constructor, this setter stores any value, including zero or a negative
        // number.
        this.threshold = threshold;
    }

    public static double getGravityTolerance() {
        return gravityTolerance;
    }

    public static float getGravity() {
        return gravity;
    }

    public static ShakeCallback getListener(ShakeDetector shakeDetector) {
        return shakeDetector.listener;
    }

    public static boolean isEnabled(ShakeDetector shakeDetector) {
        return shakeDetector.enabled;
    }

    public static float getThreshold(ShakeDetector shakeDetector) {
        return shakeDetector.threshold;
    }

    public static boolean disable(ShakeDetector shakeDetector, boolean enabled) {
        shakeDetector.enabled = false;
        return false;
    }
}
