/*
 * Checks NativeAdViewBinder through an anonymous subclass that hands back fixed views: createView
 * returns the root and fills title, description and media from a FeedItem, and registerView ties
 * the close view to the item's click listener and passes the ad's views to the item's view-group
 * callback. Both callbacks collect into lists that the asserts read.
 */
package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.feed.cards.FeedItem;

/** The splash ad holder's base: fills the ad's views from the feed item and hands its clickable views on. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewBinderTest {

    @Test
    public void fillsViewsAndRegistersThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        TextView title = new TextView(activity);
        TextView desc = new TextView(activity);
        FrameLayout media = new FrameLayout(activity);
        ImageView icon = new ImageView(activity);
        View close = new View(activity);
        // Each override returns a view made above, so the asserts can compare the binder's output
        // with these exact instances.
        NativeAdViewBinder holder = new NativeAdViewBinder() {
            @Override public View getRoot(Context context, ViewGroup parent, FeedItem item) { return root; }
            @Override public TextView getTitleView() { return title; }
            @Override public TextView getDescView() { return desc; }
            @Override public ViewGroup getMediaContainer() { return media; }
            @Override public ImageView getIconView() { return icon; }
            @Override public View getCloseView() { return close; }
        };
        View anchor = new View(activity);
        // The anchor passed here is expected as the media container's first child once createView
        // has run.
        FeedItem item = new FeedItem(1, "Title", "Summary", anchor, 0, null, "Open", "file:///android_asset/none.png", null);
        List<View> clicked = new ArrayList<>();
        item.setClickListener(clicked::add);
        List<View> registered = new ArrayList<>();
        item.setViewsByGroup((group, views) -> registered.addAll(views));

        assertSame(root, holder.createView(activity, new FrameLayout(activity), item));
        // Called after createView on the same root; the click below then reaches the item's
        // listener with the close view.
        holder.registerView(activity, root, item);
        close.performClick();

        assertEquals("Title", title.getText().toString());
        assertEquals("Summary", desc.getText().toString());
        assertSame(anchor, media.getChildAt(0));
        assertSame(close, clicked.get(0));
        // containsAll rather than equality, so the registered list may hold more views and in any
        // order.
        assertTrue(registered.containsAll(List.of(media, title, desc, icon)));
    }
}
