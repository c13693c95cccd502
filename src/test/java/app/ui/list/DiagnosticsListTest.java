/*
 * Tests the diagnostics lists, each hosted in a themed activity: the ad-config list with its
 * debug-mode switch, the parts panel, and the system-info list opened by class name through the
 * component table. The system-info test seeds shared singletons, the remote config data and the
 * checker's results, before showing its page. It resets them in finally because other code reads
 * the same statics. Row summaries load asynchronously, so a helper polls a row until its text is
 * non-empty.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.activityresult.core.launcher.DialogLauncher;
import app.cache2.AppSession;
import app.plugin.component.api.ComponentRegistry;
import app.remote.RemoteConfigManager;
import app.settings3.SettingsStore;
import app.ui.check.ResultChecker;
import app.ui.config.model.ConfigData;
import app.ui.config.model.ConfigItem;
import app.ui.debug.panel.list.OrderRecord;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsListTest {

    /**
     * The page is committed synchronously and the looper drained, so the list has bound its rows
     * before the test reads them.
     */
    private static AppCompatActivity host(Fragment page) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.ToolTheme);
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
        // Three rows are expected; debug mode starts off and each click of the switch toggles it
        // in SettingsStore.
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
        // Only the row count is checked; the rows' contents are not.
        assertEquals(14, page.getRecyclerView().getAdapter().getItemCount());
    }

    /**
     * Polls up to 100 times at 20 ms (about 2 s), draining the looper each time, until the row's
     * summary is non-empty; it returns whatever is there at the end, which may still be empty.
     */
    private static CharSequence summaryOnceLoaded(ResourceIds page, int row) throws InterruptedException {
        ResourceIds.ListItem item = page.adapter.getItem(row);
        for (int i = 0; i < 100 && item.getSummary().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return item.getSummary();
    }

    /**
     * The system-info list, loaded by its class name through the component table as the version row's prompt
     * loads it, prints the state its rows read, and a row's tap shows that row's whole text in its dialog.
     */
    @Test
    public void systemInfoListOpensThroughComponentTable() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppSession.INSTANCE.registerTracker(activity.getApplication()); // as the session's start does
        ComponentRegistry.registerAll(activity);
        Fragment[] made = new Fragment[1];
        DialogLauncher.load("app.ui.list.AppConstants").subscribe(activity, data -> made[0] = data.getFragment());
        shadowOf(Looper.getMainLooper()).idle();
        // The table must make an AppConstants for that name; the cast below relies on this check.
        assertTrue(made[0] instanceof AppConstants);
        AppConstants page = (AppConstants) made[0];

        // Two config items are seeded, so row 10's summary is expected to read "2]", and row 22
        // shows the checker's value "checked" in brackets.
        RemoteConfigManager.getInstance().configData = new ConfigData(Arrays.asList(
                new ConfigItem("a", "t"), new ConfigItem("b", "t")));
        ResultChecker.getResults().setValue("checked");
        try {
            activity.setTheme(R.style.ToolTheme);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            // 23 rows in all; rows 10 and 22 are the ones whose text depends on the seeded state.
            assertEquals(23, page.getRecyclerView().getAdapter().getItemCount());
            assertEquals("2]", summaryOnceLoaded(page, 10).toString());
            assertEquals("[checked]", summaryOnceLoaded(page, 22).toString());

            // Tapping row 22 opens a CheckResultDialog, found by type among the manager's
            // fragments, whose summary view holds the row's whole text.
            page.adapter.getItem(22).onClick(activity, 22);
            shadowOf(Looper.getMainLooper()).idle();
            CheckResultDialog dialog = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CheckResultDialog) dialog = (CheckResultDialog) f;
            }
            TextView text = dialog.getDialog().findViewById(R.id.item_summary);
            assertEquals("[checked]", text.getText().toString());
        } finally {
            // The shared singletons are reset even when an assertion fails, so later tests start
            // without the seeded state.
            RemoteConfigManager.getInstance().configData = null;
            ResultChecker.getResults().setValue(null);
        }
    }
}
