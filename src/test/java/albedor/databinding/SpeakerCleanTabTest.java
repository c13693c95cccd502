/*
 * Checks the speaker-cleaner tab's title and icon, then hosts the page it creates in a bare
 * FragmentActivity and inspects the view binding the fragment holds.
 */
package albedor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import albedor.databinding.layout.AlbeDorUiTabBinding;
import com.xxz.sjzhfd.R;

@RunWith(RobolectricTestRunner.class)
public class SpeakerCleanTabTest {

    /** The main screen's speaker-cleaner tab: its page binds the tab layout with its included cleaner content. */
    @Test
    public void tabPageBindsItsLayout() {
        SpeakerCleanTab tab = new SpeakerCleanTab();
        assertEquals("Speaker", tab.getTitle());
        assertEquals(R.drawable.t9q, tab.getTitleRes());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = tab.createFragment();
        // commitNow attaches the fragment synchronously, and idling the looper runs any work that
        // its view creation posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        // The cast expects createFragment to return a SpeakerCleanFragment bound with the tab
        // layout; a ClassCastException here means one of those changed.
        AlbeDorUiTabBinding binding = (AlbeDorUiTabBinding) ((SpeakerCleanFragment) page).binding;
        assertNotNull(binding.includedLayout);
        assertTrue(binding.includedLayout.scrollView instanceof NestedScrollView);
        // The binding's root must be the very view the fragment shows.
        assertTrue(binding.getRoot() == page.getView());
    }
}
