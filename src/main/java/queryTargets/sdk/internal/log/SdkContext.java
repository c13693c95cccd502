package queryTargets.sdk.internal.log;

import android.util.Log;

/** The Kuaishou ad group agent's log. */
public final class SdkContext {

    private SdkContext() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
