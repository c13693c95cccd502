/*
 * Tests the dialogs' result flow: showForResult returns a stream that emits the dialog's answer
 * when a button is tapped, after which the dialog is gone from the fragment manager under its tag.
 * Each test hosts its dialog in a themed activity. The main looper is drained after showing and
 * after each click, because showing and dismissing go through it. The countdown dialog is made by
 * class name from the component table and driven by advancing the looper's clock. The session
 * actions' dialog is opened indirectly through ActionHelper.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.activityresult.core.launcher.DialogLauncher;
import app.plugin.component.api.ComponentRegistry;
import app.ui.dialog.countdown.ConfirmDialogFragment;
import app.ui.dialog.countdown.CountdownFragment;
import app.ui.dialog.countdown.GuideFragment;
import app.ui.util2.ActionHelper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * The theme is set before setup so the dialog layouts inflate with it.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.ToolTheme);
        return controller.setup().get();
    }

    /** The confirm dialog hands its result to the caller of showForResult: 999 on confirm. */
    @Test
    public void confirmEmitsResultAndCloses() {
        AppCompatActivity activity = host();
        FragmentManager fm = activity.getSupportFragmentManager();
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        List<Integer> results = new ArrayList<>();
        // Subscribing before the idle puts the listener in place before the dialog is committed
        // and can be tapped.
        dialog.showForResult(fm, "confirm").subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();

        // binding exists only once the dialog's view has been created, which is why the idle above
        // comes first.
        dialog.binding.confirmText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirm answers 999 exactly once, and no fragment remains under the tag.
        assertEquals(List.of(999), results);
        assertNull(fm.findFragmentByTag("confirm"));
    }

    /** Shown again under the tag of a dialog still up, showForResult answers the default (0) and completes. */
    @Test
    public void showingAgainUnderSameTagAnswersDefault() {
        FragmentManager fm = host().getSupportFragmentManager();
        // The first dialog is left showing; the second one, under the same tag, emits 0 and
        // completes at once, which test() checks synchronously without an idle.
        new ConfirmDialogFragment().showForResult(fm, "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        new ConfirmDialogFragment().showForResult(fm, "confirm").test().assertValues(0).assertComplete();
    }

    /** Cancel closes the dialog without a result. */
    @Test
    public void cancelGivesNoResult() {
        AppCompatActivity activity = host();
        FragmentManager fm = activity.getSupportFragmentManager();
        ConfirmDialogFragment first = new ConfirmDialogFragment();
        List<Integer> results = new ArrayList<>();
        first.showForResult(fm, "confirm").subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();

        // Cancel dismisses without emitting: results stays empty while the tag is cleared.
        first.binding.cancelText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertNull(fm.findFragmentByTag("confirm"));
    }

    /** The countdown dialog, made by the component table, counts 3-2-1-0 after a wait and then answers 999. */
    @Test
    public void countdownFromTheComponentTableReachesZeroAndAnswers() {
        AppCompatActivity activity = host();
        ComponentRegistry.registerAll(activity);
        Fragment[] made = new Fragment[1];
        // The dialog is made through the component table by class name; the idle below lets the
        // loaded dialog be delivered before the cast.
        DialogLauncher.load(CountdownFragment.class.getName()).subscribe(activity, data -> made[0] = data.getFragment());
        shadowOf(Looper.getMainLooper()).idle();
        CountdownFragment dialog = (CountdownFragment) made[0];
        FragmentManager fm = activity.getSupportFragmentManager();
        List<Integer> results = new ArrayList<>();
        dialog.showForResult(fm, "countdown").subscribe(results::add);

        // After 2.5 s the countdown layout is visible but no answer has come yet; four more
        // seconds (6.5 s in all) take it past 0, so it answers 999 and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(android.view.View.VISIBLE, dialog.binding.countdownLayout.getVisibility());
        assertTrue(results.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of(999), results);
        assertNull(fm.findFragmentByTag("countdown"));
    }

    /** The guide dialog registers its container with the event hub and answers 1 when its close text is tapped. */
    @Test
    public void guideClosesWithResultOne() {
        AppCompatActivity activity = host();
        FragmentManager fm = activity.getSupportFragmentManager();
        GuideFragment dialog = new GuideFragment();
        List<Integer> results = new ArrayList<>();
        // The guide answers 1, not 999, when its close text is tapped.
        dialog.showForResult(fm, "guide").subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();

        dialog.binding.closeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), results);
        assertNull(fm.findFragmentByTag("guide"));
    }

    /** The session actions' confirm dialog, opened through ActionHelper, closes when confirmed. */
    @Test
    public void sessionConfirmDialogClosesOnConfirm() {
        AppCompatActivity activity = host();
        FragmentManager fm = activity.getSupportFragmentManager();
        // showDialog does not return the dialog, so the test reads it back as the manager's first
        // fragment.
        ActionHelper.INSTANCE.showDialog(fm);
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) fm.getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());

        dialog.binding.textFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming dismisses and removes the dialog, so no fragment remains in the manager.
        assertTrue(fm.getFragments().isEmpty());
    }
}
