/*
 * Process-wide singleton for launch and suppression counters. The launch count lives only in a
 * static field. The hourly count and two flags are read from KvStore on each call.
 */
package app.fetch.batch;

import com.text.codec.StringDecoder;

import java.util.concurrent.TimeUnit;

import app.cache2.AppSession;
import app.cache.store2.KvStore;
import app.crypto2.Decryptor;

public final class UsageStats {

    private static boolean suppressed;
    public static final UsageStats INSTANCE = new UsageStats();

    private UsageStats() {}
    private static int launchCount;
    private static boolean muted;

    public final void setLaunchCount(int i) {
        launchCount = i;
    }

    public final int getLaunchCount() {
        return launchCount;
    }

    public final void incrementHourlyCount() {
        long launchTime = AppSession.INSTANCE.getLaunchTime();

        // only counted within one hour of the launch time
        if (Math.abs(System.currentTimeMillis() - launchTime) <= TimeUnit.HOURS.toMillis(1)) {
            // The stored value plus one is written back, so a stored 4 becomes 5. Because of the
            // abs check, a launch time up to an hour ahead of the clock also counts.
            int current = getHourlyCount();
            KvStore.INSTANCE.putInt(
                    StringDecoder.decode(new byte[]{}, 124),
                    current + 1);
        }
    }

    /**
     * This updates the static field and the stored flag together.
     */
    public final void setMuted(boolean muted) {
        UsageStats.muted = muted;
        KvStore.INSTANCE.putBoolean(
                Decryptor.decrypt2(new byte[]{}, 172),
                muted
        );
    }

    public final boolean getSuppressed() {
        // The in-memory fields are not used here. Both stored flags are read, each defaulting to
        // false when absent.
        return getLocked() || getMutedFlag();
    }

    public final void setSuppressed(boolean z) {
        suppressed = z;
        KvStore.INSTANCE.putBoolean(
                Decryptor.decrypt2(new byte[]{}, 57),
                z
        );
    }

    public final boolean getLocked() {
        return KvStore.INSTANCE.getBoolean(
                StringDecoder.decode(new byte[]{}, 55),
                false
        );
    }

    public final boolean getMutedFlag() {
        return KvStore.INSTANCE.getBoolean(
                StringDecoder.decode(new byte[]{}, 249),
                false
        );
    }

    public final int getHourlyCount() {
        // The default is 0, so the first counted increment stores 1.
        return KvStore.INSTANCE.getInt3(
                StringDecoder.decode(new byte[]{}, 21),
                0
        );
    }
}
