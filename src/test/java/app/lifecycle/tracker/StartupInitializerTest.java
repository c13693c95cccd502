/*
 * Checks that the activity tracker singleton, with no registration in the test itself, reports a
 * set-up activity as the top and resumed activity. It then checks that the tracker drops that
 * activity from both once it is paused, stopped and destroyed.
 */
package app.lifecycle.tracker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartupInitializerTest {

    /** The application's start-up module registers the activity tracker: it follows the top activity until it is gone. */
    @Test
    public void applicationStartTracksTheTopActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ActivityTracker tracker = ActivityTracker.getInstance();

        assertSame(activity, tracker.getTopActivity());
        assertTrue(tracker.getResumedActivityList().contains(activity));

        // Pause, stop and destroy run in lifecycle order before the tracker is queried again.
        controller.pause().stop().destroy();
        assertNull(tracker.getTopActivity());
        assertFalse(tracker.getResumedActivityList().contains(activity));
    }
}
