package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    /** Thrown by the previous handler: like the platform's own, it ends the process and never returns. */
    private static final class ProcessEnded extends Error {
    }

    /** The handler is installed once per process; each test starts from a process that has not installed it. */
    @Before
    public void notYetInstalled() throws Exception {
        Field initialized = CrashHandler.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /** Installed twice as a start may do, the handler takes an uncaught exception and hands it on to the previous one once. */
    @Test
    public void uncaughtExceptionIsChainedToThePreviousHandlerOnce() {
        List<Throwable> chained = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            chained.add(e);
            throw new ProcessEnded();
        });
        CrashHandler.INSTANCE.install();
        CrashHandler.INSTANCE.install();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // other threads' uncaught exceptions stay away from the handler under test
        Thread.setDefaultUncaughtExceptionHandler(original);
        RuntimeException crash = new RuntimeException("boom");
        try {
            installed.uncaughtException(Thread.currentThread(), crash);
            fail("the previous handler ends the process");
        } catch (ProcessEnded expected) {
            // the chain reached the previous handler
        }
        assertEquals(1, chained.size());
        assertSame(crash, chained.get(0));
    }
}
