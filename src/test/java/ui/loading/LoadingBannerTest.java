/*
 * Drives LoadingBanner on a plain Activity built by Robolectric. Checks isShowing and the text of
 * its message view through show, update and hide, and checks that an empty message or the
 * setHidden flag stops show from displaying the banner.
 */
package ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.xxz.sjzhfd.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingBannerTest {

    /** The banner a binding page shows while it loads: shown with its message, updated, hidden. */
    @Test
    public void showUpdateHide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingBanner banner = new LoadingBanner(activity);
        // A new banner starts hidden, so the true asserted after show comes from show alone.
        assertFalse(banner.isShowing());

        banner.show("Loading");
        assertTrue(banner.isShowing());
        TextView message = banner.getView().findViewById(R.id.dig);
        assertEquals("Loading", message.getText().toString());

        banner.update("Almost done");
        assertEquals("Almost done", message.getText().toString());
        banner.hide();
        assertFalse(banner.isShowing());
    }

    /** No message, nothing shown; a hidden banner stays hidden. */
    @Test
    public void emptyMessageOrHiddenBannerShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingBanner banner = new LoadingBanner(activity);
        banner.show("");
        assertFalse(banner.isShowing());
        // The empty show already left the banner hidden, so this step tests only that
        // setHidden(true) blocks a later show with a non-empty message.
        banner.setHidden(true);
        banner.show("Loading");
        assertFalse(banner.isShowing());
    }
}
