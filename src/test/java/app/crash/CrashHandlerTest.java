package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The application starts when the test asks for it, in a new process: the platform's handler stands first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CrashHandlerTest {

    /** Thrown by the platform's handler: like the platform's own, it ends the process and never returns. */
    private static final class ProcessEnded extends Error {
    }

    /**
     * The start installs the app's handler over the platform's (installing it again changes nothing): an uncaught
     * exception reaches it, then the platform's, once.
     */
    @Test
    public void startInstallsTheHandlerWhichHandsTheCrashOn() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        field("initialized").setBoolean(null, false);
        List<Throwable> ended = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            ended.add(e);
            throw new ProcessEnded();
        });
        try {
            ApplicationProvider.getApplicationContext();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertSame(field("uncaughtHandler").get(null), installed);
            CrashHandler.INSTANCE.install();
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());

            RuntimeException crash = new RuntimeException("boom");
            Thread crashing = new Thread(() -> {
                throw crash;
            });
            crashing.start();
            crashing.join();
            assertEquals(1, Collections.frequency(ended, crash));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = CrashHandler.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
