package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import albedor.databinding.SpeakerCleanFragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.cache2.Prefs;
import com.app.MainApplication;
import com.google.android.material.tabs.TabLayout;
import com.main.activity.MainActivity;
import com.xxz.sjzhfd.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Runs as the start command does (native graphics), which also keeps the app's start-up singletons in a sandbox of their own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Each launch starts before consent: MMKV keeps one store a process, which these tests share. */
    @Before
    public void consentNotYetGiven() {
        Prefs.INSTANCE.setTimestamp(0L);
    }

    /** The launcher's splash asks for consent; agreeing leads to the main screen, whose tab strip shows the speaker-cleaner page. */
    @Test
    public void launchReachesTheMainScreen() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MainApplication);
        Activity launcher = StartHost.start(StartHost.launcherActivity(ApplicationProvider.getApplicationContext()));
        Activity shown = StartHost.followToMainScreen(launcher);
        assertEquals(MainActivity.class, shown.getClass());
        Fragment home = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(home);
        assertTrue(home.isAdded());

        TabLayout tabs = findTabs(shown.getWindow().getDecorView());
        tabs.getTabAt(2).select();
        StartHost.idle();
        boolean speakerShown = false;
        for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
            speakerShown |= f instanceof SpeakerCleanFragment && f.isResumed();
        }
        assertTrue(speakerShown);
    }

    /** Refusing the consent, and again when asked once more, closes the splash without the main screen. */
    @Test
    public void refusingConsentClosesTheSplash() throws Exception {
        Activity launcher = StartHost.start(StartHost.launcherActivity(ApplicationProvider.getApplicationContext()));
        int asked = 0;
        for (int step = 0; step < 3; step++) {
            for (Fragment f : ((FragmentActivity) launcher).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    ((DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(R.id.consent_disagree).performClick();
                    asked++;
                }
            }
            StartHost.idle();
        }
        assertEquals(2, asked);
        assertNull(Shadows.shadowOf(launcher.getApplication()).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    /** Turning the screen while the consent shows is no refusal: the consent is asked again, and agreeing leads on. */
    @Test
    public void consentOutlivesARotation() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        Class<? extends Activity> launcherClass = Class.forName(StartHost.launcherActivity(ctx)).asSubclass(Activity.class);
        Intent intent = new Intent(ctx, launcherClass).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcherClass, intent).setup();
        StartHost.idle();
        controller.recreate();
        StartHost.idle();
        assertEquals(MainActivity.class, StartHost.followToMainScreen(controller.get()).getClass());
    }

    /** A widget tap that reaches the running launcher is reported from the new intent, not the first one. */
    @Test
    public void newIntentIsTheOneDispatched() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        Class<? extends Activity> launcherClass = Class.forName(StartHost.launcherActivity(ctx)).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcherClass, new Intent(ctx, launcherClass)).setup();
        controller.newIntent(new Intent(ctx, launcherClass).putExtra("launchType", "widget_launch"));
        assertEquals(1, ShadowLog.getLogsForTag("AnalyticsBridge").stream().filter(l -> l.msg.startsWith("widget ")).count());
    }

    private static TabLayout findTabs(View v) {
        if (v instanceof TabLayout) {
            return (TabLayout) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TabLayout found = findTabs(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
