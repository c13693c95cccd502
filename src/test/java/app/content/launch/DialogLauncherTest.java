package app.content.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.request.state.DialogResultCode;

@RunWith(RobolectricTestRunner.class)
public class DialogLauncherTest {

    /** An ad dialog for a slot with no id closes at once and tells its caller it was closed. */
    @Test
    public void dialogWithoutSlotClosesAndReportsClose() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<DialogResultCode> results = new ArrayList<>();
        DialogLauncher.INSTANCE.showWithResultCode("", activity.getSupportFragmentManager(), true, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogResultCode.CLOSE), results);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("" ));
    }

    /** A shown ad dialog is made anew with its settings when its screen is recreated (it crashed reading them). */
    @Test
    public void shownDialogSurvivesRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogLauncher.INSTANCE.showWithResultCode("slot", controller.get().getSupportFragmentManager(), true, result -> { });
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("slot"));
    }
}
