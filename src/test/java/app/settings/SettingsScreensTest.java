package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;

import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.store.SettingsStore;
import app.settings.ui.preference.SwitchSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private static SwitchPreferenceCompat open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.ToolTheme);
        SwitchSettingsFragment page = SwitchSettingsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // the screen's key is a hidden (empty) name, as its XML carries it
        return page.findPreference("");
    }

    /** Tapping the switch keeps its state in the settings store, and the screen opens with it next time. */
    @Test
    public void switchIsKeptInTheStore() {
        SwitchPreferenceCompat toggle = open();
        boolean before = toggle.isChecked();
        toggle.performClick();
        assertEquals(!before, SettingsStore.Companion.getInstanceLazy().getFlagTwo());
        assertEquals(!before, open().isChecked());
    }
}
