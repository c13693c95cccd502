/*
 * Covers two routing paths under Robolectric: AppConstants.startActivityForResult launches an
 * intent and hands the result code to a ResultCallbackAdapter, and DialogLauncher resolves a uri
 * against routes in RouteRegistry, answering with a fragment or a 404 result. The main looper is
 * idled by hand so queued work runs before the asserts read anything.
 */
package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.activityresult.core.internal.AppConstants;
import app.activityresult.core.internal.ByteUtils;
import app.activityresult.core.route.RouteRegistry;
import app.activityresult.internal.ActivityResultData;
import app.activityresult.internal.RouteEntry;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultRoutingTest {

    /**
     * Empty fragment used as a route target, so the test can check the made page by its type.
     */
    public static class PageFragment extends Fragment {
    }

    /** A headless fragment starts the activity and hands its result to the callback. */
    @Test
    public void resultOfStartedActivityReachesCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One-element array lets the anonymous callback write the code; it stays 0 if no result
        // arrives, which differs from RESULT_OK (-1).
        int[] received = {0};
        Intent target = new Intent(activity, Activity.class);
        AppConstants.startActivityForResult(activity, target, 7, new ByteUtils.ResultCallbackAdapter() {
            @Override
            public void onIntentResult(int resultCode, Intent data) {
                received[0] = resultCode;
            }
        });
        // Runs the main-looper work queued by the call, so the start request is recorded before it
        // is read below.
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        // Sends RESULT_OK back for the recorded intent; the second idle lets its delivery reach
        // the callback.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();

        assertEquals(Activity.RESULT_OK, received[0]);
    }

    /** As the fragment router asks for a page: a fragment route makes the page; an unknown uri gives 404. */
    @Test
    public void fragmentRouteMakesThePageAndUnknownUriIsNotFound() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first launch below adds a query string yet still matches this route, while the other
        // path has no entry and gets 404.
        RouteRegistry.register(new RouteEntry(2, "app://pages/detail", PageFragment.class, 0, false));
        AtomicReference<ActivityResultData> found = new AtomicReference<>();
        AtomicReference<ActivityResultData> missing = new AtomicReference<>();

        DialogLauncher.launcherFor("app://pages/detail?id=3").launch(activity, found::set);
        DialogLauncher.launcherFor("app://pages/other").launch(activity, missing::set);

        assertTrue(found.get().fragment instanceof PageFragment);
        assertEquals(404, missing.get().getResultCode());
        assertNull(missing.get().fragment);
    }
}
