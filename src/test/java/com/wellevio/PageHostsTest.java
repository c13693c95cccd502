package com.wellevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.adapter.kuaishou.ToolbarActivity;
import com.ads.adapter.HostActivity;
import com.talralin.payment.ReaderActivity;
import com.sdk.core.MessageActivity;
import com.sylefen.SingleFragmentActivity;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.List;

import app.activityresult.core.route.RouteRegistry;
import app.activityresult.internal.RouteEntry;
import app.feed.cards.TaggedValue;
import app.request.state.DialogResultCode;
import app.request.state.LoadRequest;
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

    /** The reader page, opened through its launcher, loads the ad its link names; the load's result (no ad here:
     *  failed) closes it, and it hands that result to the caller as it closes. */
    @Test
    public void readerPageHandsLoadAndCloseResultsToCaller() {
        Application context = ApplicationProvider.getApplicationContext();
        List<TaggedValue<LoadRequest>> results = new ArrayList<>();
        ReaderActivity.Launcher.startActivity(context,
                new ReaderActivity.ViewParams("reader-unit", true, false, null, null, 0), results::add);
        Intent started = shadowOf(context).getNextStartedActivity();
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, results.size());
        assertEquals(DialogResultCode.FAILED, results.get(0).getItem());
        assertEquals("reader-unit", results.get(0).getValue().getAdUnitId());
    }

    /** The toolbar host shows the page title in its toolbar. */
    @Test
    public void toolbarHostMirrorsTitle() {
        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class).create().get();
        activity.setTitle("Settings");
        Toolbar toolbar = activity.findViewById(R.id.detail_toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());
    }

    public static class RoutedPage extends Fragment {
    }

    /** The single-fragment host shows the page its extra names (under the hidden key); with an unknown page it closes. */
    @Test
    public void singleFragmentHostShowsNamedPageOrCloses() {
        Context context = ApplicationProvider.getApplicationContext();
        RouteRegistry.register(new RouteEntry(2, "app://single/page", RoutedPage.class, 0, false));
        Intent intent = new Intent(context, SingleFragmentActivity.class).putExtra("", "app://single/page");
        SingleFragmentActivity host = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("RoutedPage") instanceof RoutedPage);
        assertFalse(host.isFinishing());

        intent.putExtra("", "app://single/none");
        assertTrue(Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get().isFinishing());
    }
}
