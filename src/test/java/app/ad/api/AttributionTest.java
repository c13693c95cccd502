/*
 * Checks that UserSession.getUser, a suspend call driven here with runBlocking, returns the
 * attribution JSON already in MMKV and publishes it to userData.
 */
package app.ad.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.ad.api.model.AdResponse;
import app.crypto2.Decryptor;
import app.user.session.UserSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A stored attribution answer is published without asking the endpoint again. (Asking it can't run: the app's
 * HTTP client sends a header under a hidden, i.e. empty, name, which OkHttp refuses; see README.)
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    @Test
    public void storedAttributionIsPublished() throws Exception {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        // Seeds the session's store with a stored answer whose info.channel is c1.
        UserSession.INSTANCE.getMmkv().putString(Decryptor.decrypt2(new byte[0], 163),
                "{\"info\":{\"result\":\"\",\"channel\":\"c1\"}}");

        AtomicReference<AdResponse> result = new AtomicReference<>();
        // runBlocking runs on a worker thread so the test thread stays free to drain the main
        // looper below while the call waits.
        Thread thread = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> UserSession.INSTANCE.getUser(continuation)));
            } catch (InterruptedException ignored) {
            }
        });
        thread.start();
        // Polls for up to 10 seconds: each pass runs queued main-looper tasks, then waits 10 ms
        // for the worker to end.
        long end = System.currentTimeMillis() + 10_000;
        while (thread.isAlive() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(10);
        }

        assertEquals("c1", result.get().getInfo().getChannel());
        assertEquals("c1", UserSession.INSTANCE.getUserData().getValue().getInfo().getChannel());
    }
}
