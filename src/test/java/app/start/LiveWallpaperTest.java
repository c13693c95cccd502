/*
 * Checks the live-wallpaper picker that the cache worker opens. The first test reads the started
 * intent, takes the component from its extra, and confirms the manifest declares that component as
 * a wallpaper service that can make an engine. The second makes the start fail and checks that the
 * worker's live data reports false once.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import app.databinding.mapper.CacheWorker;
import com.example.wallpaper.LiveWallpaperService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /** Setting the app's wallpaper opens the picker on the wallpaper service the manifest declares. */
    @Test
    public void pickerIsOpenedOnTheDeclaredWallpaperService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheWorker.INSTANCE.openWallpaperPicker(activity);

        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        ComponentName wallpaper = picker.getParcelableExtra("");
        assertEquals(LiveWallpaperService.class.getName(), wallpaper.getClassName());
        // The query carries the wallpaper action and the exact component, so it returns one match
        // only when the manifest declares that service with that action.
        List<ResolveInfo> declared = activity.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(wallpaper), 0);
        assertEquals(1, declared.size());
        assertNotNull(Robolectric.setupService(LiveWallpaperService.class).onCreateEngine());
    }

    /** Who watches the outcome before the picker opens hears that it could not open. */
    @Test
    public void observerHearsThatThePickerCouldNotOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, starting an activity that no declared activity resolves
        // throws, so the picker cannot open.
        Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        List<Boolean> outcomes = new ArrayList<>();
        CacheWorker.INSTANCE.getLiveData().observeForever(outcomes::add);
        // observeForever may deliver a value that is already held right away, and clearing drops
        // it so only the open attempt is counted.
        outcomes.clear();

        CacheWorker.INSTANCE.openWallpaperPicker(activity);

        // Exactly one entry, false: the failure is reported once and no success comes before it.
        assertEquals(List.of(false), outcomes);
    }
}
