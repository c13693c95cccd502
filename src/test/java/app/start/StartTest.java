package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import albedor.databinding.SpeakerCleanFragment;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.app.MainApplication;
import com.google.android.material.tabs.TabLayout;
import com.main.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Runs as the start command does (native graphics), which also keeps the app's start-up singletons in a sandbox of their own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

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
