package app.work;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crypto2.Decryptor;
import app.prefs2.PrefsFacade;
import app.sync.worker2.TimestampWorker;
import app.work.scheduler.DeferredWorker;

@RunWith(RobolectricTestRunner.class)
public class PeriodicRefreshTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private WorkManager workManager() {
        try {
            return WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
            return WorkManager.getInstance(app);
        }
    }

    /** The refresh task the session's start schedules runs, stamps its run and books its next round. */
    @Test
    public void refreshRunsAndBooksItsNextRound() throws Exception {
        WorkManager workManager = workManager();
        String name = TimestampWorker.class.getName();
        String stampKey = Decryptor.decrypt2(new byte[]{}, 23); // the key of the run's stamp is a hidden (empty) name
        PrefsFacade.INSTANCE.setLong(stampKey, 0L);
        DeferredWorker.enqueue(TimestampWorker.class, 0L);
        boolean booked = false;
        for (int i = 0; i < 300 && !booked; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(name).get();
            // the run stamps itself before it books the next round, which waits in place of the running one
            booked = PrefsFacade.INSTANCE.getLong2(stampKey, 0L) > 0L && !infos.isEmpty()
                    && infos.get(0).getState() == WorkInfo.State.ENQUEUED;
            Thread.sleep(20);
        }
        assertTrue("the run booked no next round", booked);
    }
}
