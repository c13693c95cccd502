package security.environment;

import android.os.Debug;

/** Whether the app runs where it can be inspected or altered: a debugger attached, or a hooking framework loaded. */
public final class EnvironmentChecker {
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS$2",
    };

    private EnvironmentChecker() {
    }

    public static boolean isUnsafeEnvironment() {
        if (Debug.isDebuggerConnected()) {
            return true;
        }
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return false;
    }
}
