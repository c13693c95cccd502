package app.sync.state;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class SyncRepositoryTest {

    /** A request that fails (here the server address cannot be built) gives no summary instead of a crash. */
    @Test
    public void failedSummaryRequestGivesNoSummary() throws Exception {
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SyncRepository.getInstance().fetchSummary(continuation)));
    }
}
