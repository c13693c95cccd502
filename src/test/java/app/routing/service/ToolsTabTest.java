/*
 * Checks that the component registry yields the tools page as the tab service and that the tab
 * pager can build pages from it. The application goes into the app state, the registry is filled,
 * and the service is looked up through the dialog launcher and its title compared with the tools
 * tab string. The pager, built on a set-up activity's fragment manager and lifecycle, is then
 * given the tools tab and a router fragment service.
 */
package app.routing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.activityresult.core.launcher.DialogLauncher;
import app.common.service.api.TabService;
import app.core.AppState;
import app.pager.adapter.TabPagerAdapter;
import app.plugin.component.api.ComponentRegistry;
import app.router.service.RouterFragmentService;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    /** The tools tab comes from the component table as a tab service, and the tab pager makes its page. */
    @Test
    public void toolsTabIsATabServiceAndThePagerMakesItsPage() {
        Application app = ApplicationProvider.getApplicationContext();
        AppState.INSTANCE.setApplication(app);
        ComponentRegistry.registerAll(app);

        // The lookup comes after registerAll, so it reads the table that call has just filled.
        TabService tab = DialogLauncher.getResults(TabService.class).get();
        assertTrue(tab instanceof ToolEntryFragment);
        ToolEntryFragment tools = (ToolEntryFragment) tab;
        assertEquals(app.getString(com.xxz.sjzhfd.R.string.tab_tools_title), tools.getTitle());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabPagerAdapter pager = new TabPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle());
        // Two services go in, so the pager counts 2 and positions 0 and 1 must each make a page.
        pager.update(Arrays.asList(tools, new RouterFragmentService()));
        assertEquals(2, pager.getItemCount());
        assertNotNull(pager.createFragment(0));
        assertNotNull(pager.createFragment(1));
    }
}
