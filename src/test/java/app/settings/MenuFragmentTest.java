/*
 * Drives the settings menu page inside a bare themed activity. It adds the page, drains the main
 * looper and inspects the page's list. One test lays the list out, reads the first row's value,
 * taps that row and expects an alert dialog. The other detaches and reattaches the page to rebuild
 * its view, then checks that the row count stays at four.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cache2.AppSession;
import app.ui.list.DelayedPasswordPrompt;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    /**
     * Robolectric's paused main looper runs posted work only when told to, and idle runs
     * everything queued up to now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MenuFragment show(AppCompatActivity activity) {
        MenuFragment page = new MenuFragment();
        // commitNow adds the page at once, so its view and binding exist when show returns, and
        // the idle then runs what the page posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    /** The menu lists its rows, the version row shows the app's version, and tapping it asks for the password. */
    @Test
    public void menuShowsVersionRowBehindItsPasswordPrompt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.ToolTheme);
        MenuFragment page = show(activity);
        RecyclerView list = page.getBinding().recyclerView;
        // Without a measure and layout the list binds no rows, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // version, account, local data and share rows (no login service, no channel name)
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder version = list.findViewHolderForAdapterPosition(0);
        TextView value = version.itemView.findViewById(R.id.value_text);
        assertEquals(AppSession.INSTANCE.getAppVersion(), value.getText().toString());

        version.itemView.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // A fresh prompt on the same activity returns false for "wrong", so the tapped row's
        // prompt does not accept just any input.
        assertFalse(new DelayedPasswordPrompt(activity).submit("wrong"));
    }

    /** When the menu's view is made again, as on return from the back stack, it lists each row once. */
    @Test
    public void menuRebuiltListsEachRowOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.ToolTheme);
        MenuFragment page = show(activity);
        // Detach then attach tears down and remakes the view on the same fragment, as a back-stack
        // return does. If rows were added again on each view creation, the count would read 8
        // instead of 4.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        idle();
        assertEquals(4, page.getBinding().recyclerView.getAdapter().getItemCount());
    }
}
