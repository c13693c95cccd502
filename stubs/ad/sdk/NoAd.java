/* Part of the stand-in for the third-party ("app union") ad SDK the app names ad.sdk (no registry serves it): how its ad objects answer "no ad". */
package ad.sdk;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    public static final String MESSAGE = "no ad";

    private NoAd() {
    }

    /** Runs the listener's "no ad" call on the main thread, as the SDK calls back there. */
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
