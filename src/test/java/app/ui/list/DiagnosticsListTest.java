package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings3.SettingsStore;
import app.ui.debug.panel.list.OrderRecord;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsListTest {

    private static AppCompatActivity host(Fragment page) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.P4ToolTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The ad-config list shows its rows and its switch turns the app's debug mode on and off. */
    @Test
    public void adConfigListSwitchesDebugMode() {
        ItemListFragment2 page = ItemListFragment2.newInstance();
        host(page);
        RecyclerView list = page.getBinding().recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(SettingsStore.INSTANCE.getDebugMode());
        page.getBinding().switchButton.performClick();
        assertTrue(SettingsStore.INSTANCE.getDebugMode());
        page.getBinding().switchButton.performClick();
        assertFalse(SettingsStore.INSTANCE.getDebugMode());
    }

    /** The ad-config parts panel lists its fourteen parts, each row a part of the synced session. */
    @Test
    public void partsPanelListsTheSessionParts() {
        OrderRecord page = OrderRecord.newInstance();
        host(page);
        assertEquals(14, page.getRecyclerView().getAdapter().getItemCount());
    }
}
