/*
 * Runs the application's framework step twice on one Launch object, changing the stored consent
 * timestamp between runs. With a timestamp of 0 the launch reports no consent and sets no debug
 * marker. With the current time it reports consent, the marker is set and screen-adapt logging is
 * on.
 */
package app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.cache2.CacheMarker;
import app.cache2.Prefs;
import app.lifecycle.tracker.ScreenAdaptState;
import com.app.MainApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The launch's framework step reads the privacy consent: once agreed, the debug marker and screen-adapt logging are on. */
    @Test
    public void consentTurnsTheMarkerOn() {
        MainApplication.Launch launch = new MainApplication.Launch(ApplicationProvider.<Application>getApplicationContext());
        Prefs.INSTANCE.setTimestamp(0L);
        launch.setupFrameworks();
        assertFalse(launch.getAgreedPrivacy());
        assertFalse(CacheMarker.hasMarker());

        // The same launch object is reused, so the second setupFrameworks must read the timestamp
        // again rather than keep the first answer.
        Prefs.INSTANCE.setTimestamp(System.currentTimeMillis());
        launch.setupFrameworks();
        assertTrue(launch.getAgreedPrivacy());
        assertTrue(CacheMarker.hasMarker());
        assertTrue(ScreenAdaptState.getInstance().isEnabled());
    }
}
