package com.wellevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.Fragment;

import com.ads.adapter.HostActivity;
import com.sdk.core.MessageActivity;
import com.xxz.sjzhfd.R;

import app.tasks.queue.FragmentCache;
import app.util2.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class PageHostsTest {

    @Before
    public void setUp() {
        // The message page records that it was shown in the app's preferences, which the app opens at start.
        PrefsStore.init(ApplicationProvider.getApplicationContext());
    }

    /** The message strip shows the message its intent carries (the extra's name is a hidden string) and closes on its button. */
    @Test
    public void messageStripShowsMessageAndClosesOnButton() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, MessageActivity.class).putExtra("", "Cleaning finished");
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        MessageActivity activity = controller.get();

        assertEquals("Cleaning finished", ((TextView) activity.findViewById(R.id.a6d)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.avg).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A touch outside the strip closes it; one inside does not. */
    @Test
    public void messageStripClosesOnOutsideTouchOnly() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        activity.onTouchEvent(down);
        assertFalse(activity.isFinishing());
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 1f, 1f, 0);
        assertTrue(activity.onTouchEvent(outside));
        assertTrue(activity.isFinishing());
    }

    /** The promo popup closes on its close button. */
    @Test
    public void promoPopupClosesOnCloseButton() {
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.cvp).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The fragment host shows the fragment left for it in the fragment cache (under the hidden key) in its content. */
    @Test
    public void fragmentHostShowsCachedFragment() {
        Fragment page = new Fragment();
        FragmentCache.getInstance().put("", page);
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        assertTrue(page.isAdded());
        assertEquals(android.R.id.content, page.getId());
    }

    /** With no fragment (or, for the two-page host, no page request) to show, the hosts close. */
    @Test
    public void hostsWithoutPageClose() {
        assertTrue(Robolectric.buildActivity(FragmentHostActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(HostActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(DualFragmentActivity.class).setup().get().isFinishing());
    }
}
