/*
 * Checks the router's two steps: createFragment looks a path up in the route registry and
 * instantiates the registered class, giving null for an unknown path, and attachFragment puts a
 * page into a container found by its id. The registry is static, so a route registered here stays
 * for later tests in the same process.
 */
package app.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activityresult.core.route.RouteRegistry;
import app.activityresult.internal.RouteEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FragmentRouterTest {

    /**
     * Public and static with the implicit no-argument constructor, as the fragment framework needs
     * to create a fragment class by reflection.
     */
    public static class ToolPage extends Fragment {
    }

    /** As the module tabs ask for their pages: a registered page is made by name and shown in the container. */
    @Test
    public void pageIsMadeByNameAndAttached() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The fragment manager places and finds pages by container id, so the view needs a fixed
        // id before attachFragment.
        container.setId(0x7f7f0001);
        activity.setContentView(container);
        // createFragment only finds the path after this registration.
        RouteRegistry.register(new RouteEntry(2, "app://tools/flashlight", ToolPage.class, 0, false));

        Fragment page = FragmentRouter.INSTANCE.createFragment(activity, "app://tools/flashlight");
        assertTrue(page instanceof ToolPage);

        FragmentRouter.INSTANCE.attachFragment(activity.getSupportFragmentManager(), container.getId(), page);
        // Idling runs any pending transaction, so findFragmentById sees the page.
        ShadowLooper.idleMainLooper();
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(container.getId()));
    }

    @Test
    public void unknownNameMakesNoPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An unregistered path returns null instead of throwing.
        assertNull(FragmentRouter.INSTANCE.createFragment(activity, "app://tools/none"));
    }
}
