package app.ads.core.fragment.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.config3.TabConfig;
import app.fragment.loading.FragmentFactoryHolder;

/** The ad tab's loader (the tab shell's FragmentLoader2) observing its page through the factory its host hands in. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @After
    public void tearDown() {
        FragmentFactoryHolder.INSTANCE.setFactory(null);
    }

    @Test
    public void adTabObservesTheFactorysFragmentOrFailsWithoutOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabConfig.TabItem item = new TabConfig.TabItem();
        item.setSdkType("video");
        ResourceIds loader = new ResourceIds(item, activity, true, false, false, false);

        // no host factory: the page can't be made
        assertFalse(loader.observeFragment().materialize().blockingFirst().isOnNext());

        Fragment page = new Fragment();
        List<FragmentFactoryHolder.FragmentOptions> asked = new ArrayList<>();
        List<Integer> modes = new ArrayList<>();
        FragmentFactoryHolder.INSTANCE.setFactory((mode, options) -> {
            modes.add(mode);
            asked.add(options);
            return page;
        });
        // no synced config: a default config is made for the requested item
        assertSame(page, loader.observeFragment().blockingFirst());
        assertEquals(1, (int) modes.get(0));
        assertTrue(asked.get(0).getAnimated());
    }
}
