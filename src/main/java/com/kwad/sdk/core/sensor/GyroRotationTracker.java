/*
 * Integrates sensor readings into per-axis rotation angles in degrees and reports once when any
 * axis passes its configured limit. start clears state and registers a GyroListener through
 * SensorHelper. Each event adds the reading times the elapsed time to the angles, records the
 * largest-magnitude angle per axis, then checkRotation compares the current angles with the
 * RotateInfo limits. On a hit, active is cleared so no further callback fires until reset or
 * start, and the listener receives a string built from the peak angles. stop unregisters and drops
 * the sensor listener, and a registration failure is forwarded to onRotateFailed.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorHelper;
import com.strings.decoder.StringDecoder;

import java.util.Arrays;

import app.crypto2.Decryptor;

public final class GyroRotationTracker {
    @Nullable
    private GyroListener sensorListener;
    /**
     * Cleared when a rotation is reported; it also freezes the peak angles until reset or start
     * sets it again.
     */
    private volatile boolean active = true;
    /**
     * Zero means no previous event, so the next event only sets the baseline.
     */
    private long lastTimestamp = 0L;
    // converts sensor timestamps (nanoseconds) to seconds
    private double timeScale = 9.999999717180685E-10d;
    /**
     * Each slot keeps the signed angle with the largest magnitude seen on that axis since the last
     * reset.
     */
    private double[] peakAngles = {0.0d, 0.0d, 0.0d};
    private double[] currentAngles = {0.0d, 0.0d, 0.0d};
    private final SensorHelper.OnRegisterFailedListener failCallback = new SensorHelper.OnRegisterFailedListener() {
        @Override // com.kwad.sdk.utils.SensorHelper.OnRegisterFailedListener
        public final void onFailed() {
            if (GyroRotationTracker.this.listener != null) {
                GyroRotationTracker.this.listener.onRotateFailed();
            }
        }
    };
    @Nullable
    private RotateListener listener;
    private AdMatrixInfo.RotateInfo rotateInfo;

    public final class GyroListener implements SensorEventListener {
        private GyroListener() {
        }

        @Override // android.hardware.SensorEventListener
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override // android.hardware.SensorEventListener
        public final void onSensorChanged(SensorEvent sensorEvent) {
            float[] values = sensorEvent.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // The first event after start or reset has no interval to integrate over. Example:
            // events 20,000,000 ns apart give 0.02 s, and x = 1.5 adds 0.03 rad, about 1.72
            // degrees, to axis 0.
            if (GyroRotationTracker.this.lastTimestamp != 0) {
                // integrate angular velocity (rad/s) over the elapsed time into degrees
                double timeScale = (sensorEvent.timestamp - GyroRotationTracker.this.lastTimestamp) * GyroRotationTracker.this.timeScale;
                GyroRotationTracker.this.currentAngles[0] = GyroRotationTracker.this.currentAngles[0] + Math.toDegrees(x * timeScale);
                GyroRotationTracker.this.currentAngles[1] = GyroRotationTracker.this.currentAngles[1] + Math.toDegrees(y * timeScale);
                GyroRotationTracker.this.currentAngles[2] = GyroRotationTracker.this.currentAngles[2] + Math.toDegrees(timeScale * z);
                GyroRotationTracker.this.updatePeaks();
                GyroRotationTracker.this.checkRotation();
            }
            // Stored on every event, including the first, so each interval runs from the previous
            // event.
            GyroRotationTracker.this.lastTimestamp = sensorEvent.timestamp;
        }
    }

    public GyroRotationTracker(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    private void checkRotation() {
        // Without rotateInfo or a listener nothing is reported, and active stays true.
        if (this.active && this.rotateInfo != null) {
            if (this.listener != null) {
                AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo = this.rotateInfo.x;
                // Axes are checked in the order x, y, z, and the first one over its limit
                // triggers; all three must fail for the method to return without reporting.
                if (!isAxisExceeded(0, rotateDegreeInfo.rotateDegree, rotateDegreeInfo.direction)) {
                    AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo2 = this.rotateInfo.y;
                    if (!isAxisExceeded(1, rotateDegreeInfo2.rotateDegree, rotateDegreeInfo2.direction)) {
                        AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo3 = this.rotateInfo.z;
                        if (!isAxisExceeded(2, rotateDegreeInfo3.rotateDegree, rotateDegreeInfo3.direction)) {
                            return;
                        }
                    }
                }
                // Cleared before the callback, so a callback that triggers more sensor events
                // cannot report a second time.
                this.active = false;
                this.listener.onRotate(buildResultString());
            }
        }
    }

    private String buildResultString() {
        // Reports the peak angles, not the current ones, so the values are the extremes reached
        // before the trigger.
        return StringDecoder.decode(new byte[]{}, 41) + this.peakAngles[0] + StringDecoder.decode(new byte[]{}, 126) + this.peakAngles[1] + Decryptor.decrypt(new byte[]{}, 36) + this.peakAngles[2] + Decryptor.decrypt(new byte[]{}, 175);
    }

    /**
     * Rearms detection and clears the angles without touching sensor registration.
     */
    public final synchronized void reset() {
        resetState();
        this.active = true;
    }

    private void resetState() {
        double[] peaks = this.peakAngles;
        Arrays.fill(peaks, 0.0d);
        Arrays.fill(this.currentAngles, 0.0d);
        // A zero timestamp makes the next event a fresh baseline instead of integrating across the
        // gap.
        this.lastTimestamp = 0L;
    }

    public final void start(Context context) {
        if (context == null) {
            return;
        }
        resetState();
        this.active = true;
        // The listener is reused across start calls unless stop has dropped it.
        if (this.sensorListener == null) {
            this.sensorListener = new GyroListener();
        }
        SensorHelper.getInstance().registerListener(2, 2, this.sensorListener, this.failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context != null) {
            if (this.sensorListener != null) {
                SensorHelper.getInstance().unregisterListener(this.sensorListener);
                // Dropping the reference makes the next start register a new GyroListener; a null
                // context leaves registration unchanged.
                this.sensorListener = null;
            }
        }
    }

    private void updatePeaks() {
        if (!this.active) {
            return;
        }
        // Magnitudes are compared but the signed value is stored. For example, a current angle of
        // -40 against a peak of 25 makes the peak -40.
        if (Math.abs(this.currentAngles[0]) > Math.abs(this.peakAngles[0])) {
            double[] peaks = this.peakAngles;
            double[] current = this.currentAngles;
            peaks[0] = current[0];
        }
        if (Math.abs(this.currentAngles[1]) > Math.abs(this.peakAngles[1])) {
            double[] peaks = this.peakAngles;
            double[] current = this.currentAngles;
            peaks[1] = current[1];
        }
        if (Math.abs(this.currentAngles[2]) > Math.abs(this.peakAngles[2])) {
            double[] peaks = this.peakAngles;
            double[] current = this.currentAngles;
            peaks[2] = current[2];
        }
    }

    public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void replaceRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void setListener(@Nullable RotateListener rotateListener) {
        this.listener = rotateListener;
    }

    // direction 1 ignores positive rotation, direction 2 ignores negative rotation
    private boolean isAxisExceeded(int axis, double degree, int direction) {
        // A limit of zero or less disables the axis. With a limit of 30 and a current angle of
        // -35, direction 2 returns false and direction 1 returns true.
        if (!(degree > 0.0d && Math.abs(this.currentAngles[axis]) >= degree)) {
            return false;
        }
        double[] current = this.currentAngles;
        return !(current[axis] > 0.0d && direction == 1) && !(current[axis] < 0.0d && direction == 2);
    }
}
