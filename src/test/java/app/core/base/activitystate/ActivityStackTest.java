/*
 * Checks that the lifecycle tracker on the application reports as top activity the one that came
 * back to the front after a second activity was opened over it and closed. The calls follow the
 * platform's order for such switches: first pauses before second resumes, and second pauses before
 * first resumes.
 */
package app.core.base.activitystate;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /** A second screen is opened and closed with back: the first one, stopped meanwhile, is the top activity again. */
    @Test
    public void backToTheFirstActivityMakesItTheTopAgain() {
        Application app = ApplicationProvider.getApplicationContext();
        // Registered before any activity is built, so the tracker sees every callback from the
        // first create on.
        app.registerActivityLifecycleCallbacks(new AppHolder.AppUtils.ActivityTracker());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        first.pause();
        second.resume();
        first.stop();

        second.pause();
        first.restart().resume();
        // The second activity is stopped and destroyed last, and the top must still be the first
        // one after those callbacks.
        second.stop().destroy();

        assertSame(first.get(), AppHolder.AppUtils.getTopActivity());
    }
}
