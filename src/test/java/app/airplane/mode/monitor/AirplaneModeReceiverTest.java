package app.airplane.mode.monitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.binding.mapper2.NetworkState;
import app.file.StateReceiver;

@RunWith(RobolectricTestRunner.class)
public class AirplaneModeReceiverTest {

    /** As the app session starts it: a change of the airplane setting is published as an airplane-mode state. */
    @Test
    public void settingChangeIsPublishedAsAirplaneMode() {
        Application app = ApplicationProvider.getApplicationContext();
        StateReceiver.INSTANCE.registerReceiver(app);
        // The setting names are hidden strings, so the observer reads the setting of that (empty) name.
        Settings.Secure.putInt(app.getContentResolver(), "", 0);
        app.getContentResolver().notifyChange(Uri.parse(""), null);
        ShadowLooper.idleMainLooper();

        NetworkState state = StateReceiver.INSTANCE.getState().getValue();
        assertNotNull(state);
        assertTrue(state.isAirplaneMode());
    }
}
