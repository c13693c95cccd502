/*
 * Checks that a page built by a numbered component factory, once added to a host activity and
 * resumed, fills its list binding with four items and keeps its child container hidden;
 * Robolectric runs the activity and fragment lifecycle on the JVM.
 */
package app.calendar.mapper;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.plugin.factory.ComponentFactory25;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /** The settings page its factory builds lists its four actions once it is first resumed. */
    @Test
    public void pageListsItsActionsOnFirstResume() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The cast fails the test with a ClassCastException if the factory builds some other page
        // type.
        MainFragment page = (MainFragment) new ComponentFactory25().newInstance(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // commitNow adds the page at once, but work it posts to the main thread stays queued until
        // the looper is idled, so the list is read only after that.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.getBinding().recyclerView;
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.getBinding().childContainer.getVisibility());
    }
}
