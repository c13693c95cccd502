package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.feed.cards.TaggedValue;
import app.request.RequestHub;
import app.request.state.DialogResultCode;
import app.request.state.LoadRequest;

/** A page asks the loader for an ad: it gets the start's engine's answer (no ad: failed), and so does every listener of the request hub. */
@RunWith(RobolectricTestRunner.class)
public class PageAdLoaderTest {

    @Test
    public void bannerRequestGetsTheEngineResultAndTheHubListenersToo() {
        List<TaggedValue<LoadRequest>> page = new ArrayList<>();
        List<TaggedValue<LoadRequest>> hub = new ArrayList<>();
        RequestHub.getInstance().addListener(hub::add);
        LifecycleOwner[] owner = new LifecycleOwner[1];
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(() -> owner[0].getLifecycle());
        owner[0] = () -> registry;

        assertNull(AdManager.getInstance().loadBanner("page-1",
                new FrameLayout(RuntimeEnvironment.getApplication()), owner[0], page::add));

        assertEquals(1, page.size());
        assertEquals("page-1", page.get(0).getValue().getAdUnitId());
        assertEquals(DialogResultCode.FAILED, page.get(0).getItem());
        assertEquals(page, hub);
        // nothing was loaded, so the page finds no ad for the unit and no cached one
        assertFalse(AdManager.getInstance().hasAd("page-1"));
        assertFalse(AdManager.getInstance().hasCachedAd("page-1"));
    }
}
