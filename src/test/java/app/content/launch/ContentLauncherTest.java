/*
 * Exercises both ways into the content launcher. launchParams with the check flag off and no ad
 * ready returns false, reports UNAVAILABLE and starts nothing, while launchDefault returns true
 * and starts the reader page. Every result goes to one list, so the count and order of codes are
 * asserted exactly.
 */
package app.content.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.talralin.payment.ReaderActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.request.state.DialogResultCode;

@RunWith(RobolectricTestRunner.class)
public class ContentLauncherTest {

    /** Unchecked with no ad ready, nothing starts; otherwise the ad page starts and its results reach the caller. */
    @Test
    public void launchOpensAdPageAndHandsOnItsResults() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<DialogResultCode> codes = new ArrayList<>();
        ReaderActivity.ViewParams params = new ReaderActivity.ViewParams("content-unit", true, false, null, null, 0);
        // The UNAVAILABLE code is already in the list when the call returns, so it is reported
        // synchronously.
        assertFalse(ContentLauncher.INSTANCE.launchParams(activity, params, false, codes::add));
        assertEquals(List.of(DialogResultCode.UNAVAILABLE), codes);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Cleared so the next assertion sees only the reader page's codes.
        codes.clear();
        assertTrue(ContentLauncher.INSTANCE.launchDefault(activity, "content-unit", codes::add));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent is built into a real ReaderActivity, so the page gets exactly the
        // extras the launcher put in it.
        ActivityController<ReaderActivity> page = Robolectric.buildActivity(ReaderActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Ending the page with no ad shown yields one FAILED code, so the result reaches the
        // caller when the page is torn down.
        page.pause().stop().destroy();
        assertEquals(List.of(DialogResultCode.FAILED), codes);
    }
}
