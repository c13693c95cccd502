/*
 * Covers BrightnessController and BrightnessPermissionViewModel. The first test checks the
 * controller asks for write-settings while denied, then sets manual mode and the window brightness
 * once granted; the second checks a granted permission answers true and stores false for the flag.
 */
package app.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.crypto2.Decryptor;
import app.prefs.DelegatingKeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class BrightnessTest {

    /** As the torch page does: without the write-settings right it asks for it; with it, the slider sets manual mode and the window brightness. */
    @Test
    public void asksForWriteSettingsThenSetsWindowBrightness() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrightnessController controller = new BrightnessController();
        // A real launcher from the activity's registry lets the request start an activity for
        // result that the shadow records; the result is ignored.
        ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry()
                .register("brightness", new ActivityResultContracts.StartActivityForResult(), result -> { });
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_DEFAULT makes the check fall back to the permission, not yet granted, so
        // canWriteSettings starts out false.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_DEFAULT);

        assertFalse(controller.canWriteSettings(activity));
        controller.requestWriteSettings(activity, launcher);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(asked.getDataString().endsWith(activity.getPackageName()));

        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS);
        assertTrue(controller.canWriteSettings(activity));
        int max = controller.getMaxBrightness();
        // Half of max maps to about 0.5 on the window's 0 to 1 scale; for an odd max such as 255,
        // 127 / 255 is about 0.498, inside the 0.01 delta.
        controller.setScreenBrightness(activity, max / 2);
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(activity.getContentResolver(), Decryptor.decrypt2(new byte[]{}, 58)));
    }

    /** The banner page's permission request: a granted permission answers true and clears the skip flag. */
    @Test
    public void grantedPermissionAnswersTrue() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Decryptor.decrypt2(new byte[]{}, 220));
        DelegatingKeyValueStore.initialize(activity);
        BrightnessPermissionViewModel model = new BrightnessPermissionViewModel();
        // The flag is set to true first, so the last assert proves the granted answer cleared it.
        model.persistFlag(true);
        AtomicReference<Boolean> answer = new AtomicReference<>();

        model.requestPermission(activity, answer::set);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(answer.get());
        // With true as the default, a missing value would also fail; only a stored false passes.
        assertFalse(DelegatingKeyValueStore.getSharedInstance().getBoolean(Decryptor.decrypt2(new byte[]{}, 58), true));
    }
}
