/*
 * Adds the splash fragment through observeAdResult and collects every emitted state, then advances
 * the main looper's clock past the five-second limit. The first idle runs the fragment
 * transaction, so the fragment sits in the content view. The timed idle fires its timeout.
 */
package ads.ui.splash;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The splash ad fragment shown over a screen: with no load result within five seconds it answers the timeout state. */
@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {

    @Test
    public void withoutLoadResultTheFragmentAnswersTimeout() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        List<Integer> states = new ArrayList<>();
        AdFragment fragment = AdFragment.newInstance();

        fragment.observeAdResult(activity.getSupportFragmentManager()).subscribe(states::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // -3 is the state emitted on timeout, and it is the only one because no load ever reports.
        assertEquals(List.of(-3), states);
    }
}
