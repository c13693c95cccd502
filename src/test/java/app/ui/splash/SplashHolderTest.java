/*
 * Checks that SplashHolder builds its own view for a feed item: the title and summary land in the
 * splash text views, and the item's media view becomes the first child of the media container.
 */
package app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.cards.FeedItem;

@RunWith(RobolectricTestRunner.class)
public class SplashHolderTest {

    /** The splash's native-ad holder shows the ad's texts and media in its own layout. */
    @Test
    public void showsTheAdInItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // anchor is passed as the item's media view so that assertSame can check by identity that
        // this same view is placed in the media container.
        FeedItem item = new FeedItem(1, "Title", "Summary", anchor, 0, null, "Open", "file:///android_asset/none.png", null);

        View root = new SplashHolder().createView(activity, new FrameLayout(activity), item);

        assertEquals("Title", ((TextView) root.findViewById(R.id.splash_title)).getText().toString());
        assertEquals("Summary", ((TextView) root.findViewById(R.id.splash_desc)).getText().toString());
        assertSame(anchor, ((ViewGroup) root.findViewById(R.id.splash_media)).getChildAt(0));
    }
}
