/*
 * Shows a RewardDialog for a context carrying the activity, an empty template and result data, and
 * records page and dismiss callbacks in one list. A second show while the first is up returns
 * null, and dismissal produces page shown, page hidden, then dismissed in that order. Once the
 * first dialog is gone a new one can be shown, and it is dismissed before the test ends.
 */
package com.kwad.components.ad.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.tachikoma.listener.WebViewLifecycleListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.KSFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reward dialog shows over the reward screen's activity, one at a time, and tells its page and dismiss listeners. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    @Test
    public void showsOneDialogAtATimeAndTellsItsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mAdTemplate = new AdTemplate();
        screen.mAdResultData = new AdResultData();
        List<String> events = new ArrayList<>();
        // Records the page's show and hide into the same list as the dismiss callbacks, so their
        // relative order is checked.
        WebViewLifecycleListener page = new WebViewLifecycleListener() {
            @Override
            public void onShow() {
                events.add("page shown");
            }

            @Override
            public void onHide() {
                events.add("page hidden");
            }
        };

        // The 5L passed here is the elapsed time the controller ends up holding.
        RewardDialog dialog = RewardDialog.showDialog(screen, activity, 5L, d -> events.add("dismissed"), page);
        // Commits the fragment, then runs main-looper work it posted, so the dialog and its page
        // are up before the checks.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.getView() instanceof KSFrameLayout);
        assertEquals(5L, dialog.controller.elapsedTime);
        // A second show while one is open returns null, and its dismiss callback never runs:
        // "second" is absent from the final list.
        assertNull(RewardDialog.showDialog(screen, activity, 0L, d -> events.add("second"), page));

        // Dismissal is likewise committed and idled before the recorded order is checked.
        dialog.dismiss();
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("page shown", "page hidden", "dismissed"), events);
        // After the first dialog is gone the one-at-a-time check lets a new dialog through.
        RewardDialog next = RewardDialog.showDialog(screen, activity, 0L, d -> { }, page);
        assertNotNull(next);
        next.dismiss();
        activity.getFragmentManager().executePendingTransactions();
    }
}
