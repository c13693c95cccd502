package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.app.MainApplication;
import com.main.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Runs as the start command does (native graphics), which also keeps the app's start-up singletons in a sandbox of their own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The launcher's splash asks for consent; agreeing leads to the main screen with its home page attached. */
    @Test
    public void launchReachesTheMainScreen() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MainApplication);
        Activity launcher = StartHost.start(StartHost.launcherActivity(ApplicationProvider.getApplicationContext()));
        Activity shown = StartHost.followToMainScreen(launcher);
        assertEquals(MainActivity.class, shown.getClass());
        Fragment home = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(home);
        assertTrue(home.isAdded());
    }
}
