package app.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part: the platform's default uncaught-exception handler, which Android sets before an application starts
 * and Robolectric doesn't. Like the platform's it never returns: it prints the exception and ends the crashing thread,
 * as the platform ends the process, so the app's crash handler, which hands a crash on to it, stops there instead of
 * calling System.exit on the tests' JVM. A Robolectric plug-in (META-INF/services), set before the first start.
 */
public final class PlatformCrashHandler implements TestEnvironmentLifecyclePlugin {

    /** Ends the crashing thread. */
    private static final class ProcessEnded extends Error {
    }

    @Override
    public void onSetupApplicationState() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
                throw new ProcessEnded();
            });
        }
    }
}
