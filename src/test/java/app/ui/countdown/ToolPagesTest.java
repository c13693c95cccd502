package app.ui.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xxz.sjzhfd.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.activityresult.core.launcher.DialogLauncher;
import app.plugin.component.api.ComponentRegistry;
import com.s.j.StringDecoder;
import com.zenrevo.base.container.FatherActivity;
import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class ToolPagesTest {

    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.P4ToolTheme);
        return controller.setup().get();
    }

    /** Shows a page in the host, as its container activity does. */
    private static <T extends Fragment> T show(AppCompatActivity activity, Fragment page, Class<T> type) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return type.cast(page);
    }

    /** A page of the component table, made under its class name as the router makes it. */
    private static <T extends Fragment> T fromTable(Class<T> type) {
        AppCompatActivity activity = host();
        ComponentRegistry.registerAll(activity);
        Fragment[] made = new Fragment[1];
        DialogLauncher.load(type.getName()).subscribe(activity, data -> made[0] = data.getFragment());
        idle();
        return show(activity, made[0], type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Speaker cleaner, opened by the container activity under its class name: the sweep runs 50 s, then stops. */
    @Test
    public void sweepToneStopsWhenTheCountdownReachesZero() {
        Intent open = new Intent().putExtra(StringDecoder.decode(new byte[]{}, 120), ActionItem.class.getName());
        FatherActivity container = Robolectric.buildActivity(FatherActivity.class, open).setup().get();
        idle();
        ActionItem page = (ActionItem) container.getSupportFragmentManager().findFragmentById(container.containerId());
        page.binding.fab.performClick();
        assertEquals(View.VISIBLE, page.binding.titleText.getVisibility());
        assertEquals(R.drawable.jhz, iconOf(page.binding.fab));

        advance(49_000);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(page.binding.lottieView.getProgress() > 90);

        advance(2_000);
        assertEquals(View.INVISIBLE, page.binding.titleText.getVisibility());
        assertEquals(R.drawable.ftz, iconOf(page.binding.fab));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** Fixed tone: the slider sets the frequency shown; stopping greys the slider and shows the notice. */
    @Test
    public void fixedToneFollowsTheSlider() {
        TimerFragment page = fromTable(TimerFragment.class);
        assertFalse(page.binding.seekBar.isEnabled());
        page.binding.fab.performClick();
        page.binding.seekBar.setProgress(200);
        assertEquals("200", page.binding.statusText.getText().toString());

        page.binding.fab.performClick();
        assertFalse(page.binding.seekBar.isEnabled());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** Vibration cleaner: each tick vibrates 150 ms, or 500 ms on the second tab, and shows the percentage. */
    @Test
    public void vibrationFollowsTheChosenTab() {
        VibrationTimerFragment page = fromTable(VibrationTimerFragment.class);
        Vibrator vibrator = page.requireContext().getSystemService(Vibrator.class);
        page.binding.tabLayout.selectTab(page.binding.tabLayout.getTabAt(0));
        page.binding.actionButton.performClick();
        advance(600);
        assertEquals(150, shadowOf(vibrator).getMilliseconds());

        page.binding.tabLayout.selectTab(page.binding.tabLayout.getTabAt(1));
        advance(500);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        assertEquals("3%", page.binding.titleText.getText().toString());
    }

    /** Loud sound: the bundled sound is prepared with the gain booster at 300 of 2000 mB and plays on the button. */
    @Test
    public void loudSoundPlaysWithTheGainBooster() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        AudioPlayerFragment page = fromTable(AudioPlayerFragment.class);
        assertEquals(2000, page.binding.seekBar.getMax());
        assertEquals(300, page.binding.seekBar.getProgress());

        page.binding.fab.performClick();
        assertEquals(R.drawable.jhz, iconOf(page.binding.fab));
        page.binding.fab.performClick();
        assertEquals(R.drawable.ftz, iconOf(page.binding.fab));
    }
}
