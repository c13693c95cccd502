/*
 * Shows toasts through one shared Toast kept in a static field, built on the application obtained
 * from AppActivityManager. showToast either creates a new Toast or reuses the stored one, then
 * sets its duration, gravity and text and shows it. The show helpers fill defaults through a
 * bitmask bridge.
 */
package app.kvstore;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;
import app.activitystate.AppActivityManager;

public final class ToastUtils {
    /**
     * Holds the toast that was shown last. It is replaced only when none exists yet or the stored
     * one's view is currently shown.
     */
    private static Toast currentToast;
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    /**
     * Bit 2 of i2 resets z to false and bit 4 resets i to 0 before the call is forwarded. obj is
     * ignored.
     */
    public static /* synthetic */ void showToast$default(ToastUtils toastUtils, String str, boolean z, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = false;
        }
        if ((i2 & 4) != 0) {
            i = 0;
        }
        toastUtils.showToast(str, z, i);
    }

    @JvmOverloads
    public final void showToast(String str, boolean z, int i) {
        // An empty or null message shows nothing and leaves currentToast unchanged.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Application application = AppActivityManager.Companion.getApplication();
        Toast toast = currentToast;
        if (toast != null) {
            boolean z2 = false;
            View view = toast.getView();
            if (view != null) {
                z2 = view.isShown();
            }
            if (z2) {
                currentToast = Toast.makeText(application.getApplicationContext(), str, i);
            }
        } else {
            currentToast = Toast.makeText(application.getApplicationContext(), str, i);
        }
        Toast toast3 = currentToast;
        // The duration is set only when it differs from the toast's current duration.
        if (!(toast3 != null && i == toast3.getDuration())) {
            Toast toast4 = currentToast;
            if (toast4 != null) {
                toast4.setDuration(i);
            }
        }
        Toast toast5 = currentToast;
        if (toast5 != null) {
            // z selects gravity 17 instead of 80. The vertical offset is a tenth of the screen
            // height, for example 2400 px gives 240.
            toast5.setGravity(z ? 17 : 80, 0, DisplayUtils.getScreenHeight(application) / 10);
        }
        Toast toast6 = currentToast;
        if (toast6 != null) {
            toast6.setText(str);
        }
        Toast toast7 = currentToast;
        if (toast7 != null) {
            toast7.show();
        }
    }

    @JvmOverloads
    public final void show(String str) {
        // Mask 6 sets both bits, so z becomes false and the duration becomes 0.
        showToast$default(this, str, false, 0, 6, null);
    }

    @JvmOverloads
    public final void showWithGravity(String str, boolean z) {
        // Mask 4 resets only the duration to 0 and keeps the caller's z.
        showToast$default(this, str, z, 0, 4, null);
    }
}
