/*
 * Checks how the deep-link entry activity forwards to LauncherActivity. On a normal open, nothing
 * starts until the main looper has been advanced 500 ms, after which the started intent must carry
 * the link as its data and the original extras, and the entry must be finishing. When the intent
 * has FLAG_ACTIVITY_BROUGHT_TO_FRONT, the entry finishes during create and nothing starts even
 * after the same delay.
 */
package com.torlavel.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.app.launch.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    /** Half a second after the entry opens, the link and its extras go on to the app's start activity; the entry closes. */
    @Test
    public void handsLinkAndExtrasToStartActivity() {
        Context context = ApplicationProvider.getApplicationContext();
        Uri link = Uri.parse("sjzhfd://open?page=clean");
        Intent intent = new Intent(Intent.ACTION_VIEW, link, context, DeepLinkActivity.class).putExtra("from", "push");
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        // Nothing has started yet: the hand-off only happens once the delayed work on the main
        // looper runs.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // idleFor advances the paused main looper's clock by 500 ms and runs everything due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getData());
        assertEquals("push", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    /** Brought to the front of a running app, the entry closes at once and starts nothing. */
    @Test
    public void broughtToFrontClosesAtOnce() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, DeepLinkActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create is driven, since the activity is expected to finish inside onCreate.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Advancing the same 500 ms shows that no delayed start was left queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
