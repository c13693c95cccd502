/*
 * Immutable value holding a millisecond timestamp and a success flag. It supports Java
 * serialization and Gson, under the JSON names time and result. Equality and hashing use both
 * fields, and the copy methods build new instances instead of changing one.
 */
package app.sync.worker2;

import com.google.gson.annotations.SerializedName;
import com.text.codec.StringDecoder;
import app.crypto2.Decryptor;

import java.io.Serializable;

public final class TimedResult implements Serializable {

    @SerializedName("time")
    private final long timeMillis;

    @SerializedName("result")
    private final boolean success;

    public TimedResult(long timeMillis, boolean success) {
        this.timeMillis = timeMillis;
        this.success = success;
    }

    /**
     * This is measured against the wall clock. It is negative when timeMillis lies ahead of the
     * current time, and it shifts if the system clock changes.
     */
    public final long elapsedMillis() {
        return System.currentTimeMillis() - timeMillis;
    }

    public final long getTimeMillis() {
        return timeMillis;
    }

    public final boolean getSuccess() {
        return success;
    }

    public static TimedResult copyWithDefaults(
            TimedResult timedResult,
            long timeMillis,
            boolean success,
            int mask,
            Object obj
    ) {
        // A set bit in mask keeps the existing field: bit value 1 keeps timeMillis and bit value 2
        // keeps success. For example, mask 3 returns an equal copy and mask 0 uses both arguments.
        // obj is ignored.
        return timedResult.copy(
                (mask & 1) != 0 ? timedResult.timeMillis : timeMillis,
                (mask & 2) != 0 ? timedResult.success : success
        );
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof TimedResult)) {
            result = false;
        } else {
            TimedResult that = (TimedResult) other;
            if (this.timeMillis != that.timeMillis) {
                result = false;
            } else {
                result = this.success == that.success;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The hash combines both fields with multiplier 31, so objects equal under equals get the
        // same hash. true adds 1 and false adds 0.
        return (Long.hashCode(this.timeMillis) * 31)
                + (this.success ? 1 : 0);
    }

    public final long component1() {
        return this.timeMillis;
    }

    public final boolean component2() {
        return this.success;
    }

    public final TimedResult copy(long timeMillis, boolean success) {
        return new TimedResult(timeMillis, success);
    }

    @Override
    public String toString() {
        return Decryptor.decrypt2(new byte[]{}, 69) + this.timeMillis
                + StringDecoder.decode(new byte[]{}, 246) + this.success
                + ")";
    }
}
