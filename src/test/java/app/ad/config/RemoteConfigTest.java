package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.store2.CacheStore;
import app.crypto2.Decryptor;
import app.sync.state.SyncRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The synced session's config map, as the sync repository loads it from its stored copy, read as typed values. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void syncedConfigIsReadAsTypedValuesWithDefaults() throws Exception {
        sync("7");
        assertEquals(7, RemoteConfig.INSTANCE.getIntSetting());
        assertEquals(7L, RemoteConfig.INSTANCE.getTimeoutMillis());
        assertTrue(RemoteConfig.INSTANCE.isFlagFalse());

        sync("0");
        assertFalse(RemoteConfig.INSTANCE.isFlagTrue());

        // a value that isn't a number gives each reader its default
        sync("x");
        assertEquals(60, RemoteConfig.INSTANCE.getIntSetting());
        assertEquals(15000L, RemoteConfig.INSTANCE.getTimeoutMillis());
        assertTrue(RemoteConfig.INSTANCE.isFlagTrue());
        assertFalse(RemoteConfig.INSTANCE.isFlagFalse());
    }

    /** Stores a session whose config holds [value] under the (hidden, empty) keys, then lets the repository load it. */
    private static void sync(String value) throws InterruptedException {
        CacheStore.put(Decryptor.decrypt2(new byte[0], 57),
                "{\"code\":200,\"data\":{\"config\":{\"\":\"" + value + "\"}}}");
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
    }
}
