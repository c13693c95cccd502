/*
 * Exercises the tool pages (speaker sweep, fixed tone, vibration, loud sound) under Robolectric,
 * driving them with clicks and by advancing the main looper's clock. A page is hosted in a plain
 * themed activity, in the declared container activity opened by intent, or after being made by
 * class name through the component table, as the router does. Audio output, vibration, dialogs and
 * media playback are observed through Robolectric shadows. Lottie loads its animations off the
 * main thread, so the helpers poll with short sleeps. The audio listener is registered globally on
 * the shadow, so the sweep test removes it once it has sampled the tone.
 */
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
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.activityresult.core.launcher.DialogLauncher;
import app.plugin.component.api.ComponentRegistry;
import com.s.j.StringDecoder;
import com.zenrevo.base.container.FatherActivity;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

@RunWith(RobolectricTestRunner.class)
public class ToolPagesTest {

    /**
     * The theme is set on the activity before setup so it is in force when the activity and the
     * page views inflate; setting it later would not reach views that are already inflated.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.ToolTheme);
        return controller.setup().get();
    }

    /** Shows a page in the host, as its container activity does. */
    private static <T extends Fragment> T show(AppCompatActivity activity, Fragment page, Class<T> type) {
        // commitNow attaches the page synchronously, and the idle then runs whatever its startup
        // posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return type.cast(page);
    }

    /** A page of the component table, made under its class name as the router makes it. */
    private static <T extends Fragment> T fromTable(Class<T> type) {
        AppCompatActivity activity = host();
        // The component table is registered first so that loading by class name can find the page.
        ComponentRegistry.registerAll(activity);
        Fragment[] made = new Fragment[1];
        // The page is captured from the callback; the idle below lets a delivery posted to the
        // main looper arrive before show uses made[0].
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

    /**
     * Reads the resource id the shadow recorded for the drawable, so icons are compared by
     * resource rather than by drawable instance.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The animation the page's view shows, once Lottie has loaded it off the main thread. */
    private static LottieComposition animationOf(LottieAnimationView view) throws InterruptedException {
        // Polls up to 250 times at 20 ms (about 5 s); each sleep lets the background load progress
        // and each idle delivers its result, and null comes back if the animation never loads.
        for (int i = 0; i < 250 && view.getComposition() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return view.getComposition();
    }

    /** Speaker cleaner, opened by the declared container activity under its class name: the sweep tone plays 50 s, then stops. */
    @Test
    public void sweepToneStopsWhenTheCountdownReachesZero() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The extra names the page class for the container to show; its key is produced at runtime
        // by StringDecoder.
        Intent open = new Intent(context, FatherActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, 120), ActionItem.class.getName());
        // getActivityInfo throws for an undeclared component, so the test fails early if the
        // container activity is missing from the manifest.
        assertNotNull(context.getPackageManager().getActivityInfo(open.getComponent(), 0));
        FatherActivity container = Robolectric.buildActivity(FatherActivity.class, open).setup().get();
        idle();
        // The container shows the page in the view whose id containerId returns, so the page is
        // found there.
        ActionItem page = (ActionItem) container.getSupportFragmentManager().findFragmentById(container.containerId());
        AtomicInteger written = new AtomicInteger();
        // Counts the bytes written to any AudioTrack; the loop below sleeps without draining the
        // looper, so the writes come from another thread, and it waits up to about 5 s for the
        // first one.
        ShadowAudioTrack.OnAudioDataWrittenListener tone = (track, data, format) -> written.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(tone);
        page.binding.fab.performClick();
        for (int i = 0; i < 250 && written.get() == 0; i++) {
            Thread.sleep(20);
        }
        ShadowAudioTrack.removeAudioDataListener(tone);
        assertTrue(written.get() > 0);
        assertEquals(View.VISIBLE, page.binding.titleText.getVisibility());
        assertEquals(R.drawable.jhz, iconOf(page.binding.fab));

        // At 49 s of the 50 s countdown the page is still running: no dialog has appeared yet and
        // the view's progress is above 90.
        advance(49_000);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(page.binding.lottieView.getProgress() > 90);

        // Two more seconds pass the 50 s mark: the title hides, the button icon switches back, and
        // the finish dialog appears.
        advance(2_000);
        assertEquals(View.INVISIBLE, page.binding.titleText.getVisibility());
        assertEquals(R.drawable.ftz, iconOf(page.binding.fab));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** Fixed tone: the slider sets the frequency shown; stopping greys the slider and shows the notice. */
    @Test
    public void fixedToneFollowsTheSlider() {
        TimerFragment page = fromTable(TimerFragment.class);
        // The slider stays disabled until the tone starts; the first click starts the tone and the
        // second stops it.
        assertFalse(page.binding.seekBar.isEnabled());
        page.binding.fab.performClick();
        // Progress 200 is shown as the text "200", so the slider value is displayed unchanged.
        page.binding.seekBar.setProgress(200);
        assertEquals("200", page.binding.statusText.getText().toString());

        page.binding.fab.performClick();
        assertFalse(page.binding.seekBar.isEnabled());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** Vibration cleaner: its animation shows; each tick vibrates 150 ms, or 500 ms on the second tab, and shows the percentage. */
    @Test
    public void vibrationFollowsTheChosenTab() throws InterruptedException {
        VibrationTimerFragment page = fromTable(VibrationTimerFragment.class);
        Vibrator vibrator = page.requireContext().getSystemService(Vibrator.class);
        // Tab 0 selects the 150 ms pulse; after 600 ms at least one tick has vibrated.
        page.binding.tabLayout.selectTab(page.binding.tabLayout.getTabAt(0));
        page.binding.actionButton.performClick();
        assertNotNull(animationOf(page.binding.animationView));
        advance(600);
        assertEquals(150, shadowOf(vibrator).getMilliseconds());

        // Switching to tab 1 while running makes the next tick 500 ms long, and by then the title
        // reads 3%.
        page.binding.tabLayout.selectTab(page.binding.tabLayout.getTabAt(1));
        advance(500);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        assertEquals("3%", page.binding.titleText.getText().toString());
    }

    /** Loud sound: the bundled sound is prepared with the gain booster at 300 of 2000 mB and plays on the button, its animation shown. */
    @Test
    public void loudSoundPlaysWithTheGainBooster() throws InterruptedException {
        // Every media source is reported as 10 s long with no preparation delay, so the player can
        // prepare without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        AudioPlayerFragment page = fromTable(AudioPlayerFragment.class);
        // The slider carries the booster's gain in mB: its maximum is 2000 and it starts at 300.
        assertEquals(2000, page.binding.seekBar.getMax());
        assertEquals(300, page.binding.seekBar.getProgress());

        page.binding.fab.performClick();
        assertEquals(R.drawable.jhz, iconOf(page.binding.fab));
        assertNotNull(animationOf(page.binding.lottieView));
        page.binding.fab.performClick();
        assertEquals(R.drawable.ftz, iconOf(page.binding.fab));
    }

    /** A countdown started again after a stop counts its percentage from the start. */
    @Test
    public void vibrationStartedAgainCountsFromZero() {
        VibrationTimerFragment page = fromTable(VibrationTimerFragment.class);
        // Start, run for 500 ms, stop, then start again; after the idle the title reads 1%, not a
        // value carried over from the first run, and the last click stops the countdown so none is
        // left running.
        page.binding.actionButton.performClick();
        advance(500);
        page.binding.actionButton.performClick();
        page.binding.actionButton.performClick();
        idle();
        assertEquals("1%", page.binding.titleText.getText().toString());
        page.binding.actionButton.performClick();
    }

    /** The speaker cleaner's ring, started again after a stop, fills from the start. */
    @Test
    public void sweepStartedAgainFillsFromZero() {
        ActionItem page = show(host(), new ActionItem(), ActionItem.class);
        page.binding.fab.performClick();
        advance(500);
        page.binding.fab.performClick();
        page.binding.fab.performClick();
        idle();
        assertEquals(1f, page.binding.lottieView.getProgress(), 0f);
        // The last click stops the sweep so no tone keeps playing after the test.
        page.binding.fab.performClick();
    }
}
