package app.ads.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.cache.store2.CacheStore;
import app.crypto2.Decryptor;
import app.sync.state.SyncRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The ad platform list read from the synced config, and the device's platform flag. */
@RunWith(RobolectricTestRunner.class)
public class AdPlatformListTest {

    @Test
    public void platformListIsReadLowerCasedAndTheDevicesKeyIsLookedUp() throws Exception {
        // the synced session's config holds the list under the (hidden, empty) key
        CacheStore.put(Decryptor.decrypt2(new byte[0], 57),
                "{\"code\":200,\"data\":{\"config\":{\"\":\"[\\\"HUAWEI\\\"]\"}}}");
        Thread thread = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> SyncRepository.getInstance().refreshDetail(false, continuation));
            } catch (InterruptedException ignored) {
            }
        });
        thread.start();
        thread.join(10_000);
        shadowOf(Looper.getMainLooper()).idle();

        AdPlatformList list = new AdPlatformList();
        assertEquals(Collections.singletonList("huawei"), list.getKeys2());
        // every platform key was loaded into the cache, and the device's key (no check matches) reads its default
        assertEquals(list.getKeys().size(), list.getCache().size());
        assertTrue(list.isPreferredKey());
    }
}
