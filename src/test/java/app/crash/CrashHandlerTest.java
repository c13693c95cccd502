package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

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
        System.setSecurityManager(null);
    }

    /** Stops the handler's System.exit, so the test sees what ran before it. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    /** Installed as the app does at start, the handler takes uncaught exceptions and hands each on once. */
    @Test
    public void uncaughtExceptionIsChainedToThePreviousHandlerOnce() {
        List<Throwable> chained = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> chained.add(e));
        CrashHandler.INSTANCE.install();
        CrashHandler.INSTANCE.install();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // other threads' uncaught exceptions stay away from the handler under test, which ends the process
        Thread.setDefaultUncaughtExceptionHandler(original);
        RuntimeException crash = new RuntimeException("boom");
        System.setSecurityManager(new NoExit());
        try {
            installed.uncaughtException(Thread.currentThread(), crash);
            fail("the handler ends the process");
        } catch (SecurityException expected) {
            // System.exit(1) was reached after the chain
        }
        assertEquals(1, Collections.frequency(chained, crash));
    }
}
