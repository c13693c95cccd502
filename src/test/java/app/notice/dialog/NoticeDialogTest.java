/*
 * Shows a notice dialog on the activity the ad SDK manager holds as current. It then checks the
 * title, message and button text taken from the settings object. At level 2, with no further
 * notice to show, a tap on the button closes the dialog.
 */
package app.notice.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.xxz.sjzhfd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.manager.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {

    @After
    public void tearDown() {
        // The manager is a shared instance, so the current activity is cleared after each test to
        // keep later tests from seeing this test's activity.
        AdSdkManager.getInstance().setCurrentActivity(null);
    }

    /** A notice shows on the ad SDK's current activity; at level 2 its button moves on, and with no next notice it closes. */
    @Test
    public void noticeShowsOnCurrentActivityAndLevelTwoMovesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getInstance().setCurrentActivity(activity);
        AppSettings notice = new AppSettings();
        notice.setToken("7");
        // The app name fills the title view and the channel fills the message view, as the
        // assertions below show.
        notice.setAppName("Maintenance");
        notice.setChannel("The service pauses tonight.");
        notice.setLevel(2);

        NoticeDialog.getInstance().showDialog(notice, "{}");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Maintenance", ((TextView) dialog.findViewById(R.id.rd4)).getText().toString());
        assertEquals("The service pauses tonight.", ((TextView) dialog.findViewById(R.id.ya4)).getText().toString());
        Button button = dialog.findViewById(R.id.ena);
        assertEquals(activity.getString(R.string.o6w), button.getText().toString());

        button.performClick();
        assertFalse(dialog.isShowing());
    }
}
