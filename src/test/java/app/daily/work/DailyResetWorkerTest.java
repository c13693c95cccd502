package app.daily.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.cache.store2.CacheStore;
import app.cache.store2.KeyValueEntity;

@RunWith(RobolectricTestRunner.class)
public class DailyResetWorkerTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** WorkManager is set up once per process (the application's start does it with its own configuration). */
    private WorkManager workManager() {
        // the reset waits for a network; the work runtime wants it validated
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        try {
            return WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
            return WorkManager.getInstance(app);
        }
    }

    private int days() {
        KeyValueEntity entity = CacheStore.getEntity(DailyResetWorker.Companion.getTag());
        return entity == null ? 0 : entity.getCountValue();
    }

    /** Starts a run now and waits until it has booked the next one (a new waiting request under the work's name). */
    private UUID runAndAwaitBooking(WorkManager workManager, UUID previous) throws Exception {
        WorkScheduler.INSTANCE.enqueueWork(0L);
        UUID started = null;
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(DailyResetWorker.Companion.getWorkName()).get();
            WorkInfo info = infos.isEmpty() ? null : infos.get(0);
            if (info != null && started == null && !info.getId().equals(previous)) {
                started = info.getId();
            } else if (info != null && started != null && !info.getId().equals(started) && info.getState() == WorkInfo.State.ENQUEUED) {
                return info.getId();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the run booked no next run");
    }

    /** Started as the session's start does, the reset counts the first day and books the next run; a run the same day
     * (before the next day's 01:00:01) counts no day. */
    @Test
    public void runCountsADayOnceAndBooksTheNext() throws Exception {
        WorkManager workManager = workManager();
        UUID next = runAndAwaitBooking(workManager, null);
        int days = days();
        assertTrue(days >= 1);
        runAndAwaitBooking(workManager, next);
        assertEquals(days, days());
    }
}
