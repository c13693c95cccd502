package app.ui.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.xxz.sjzhfd.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.activityresult.core.launcher.DialogLauncher;
import app.bundle.ImageBundle;
import app.cache.timed.TimedMemoryCache;
import app.databinding.LiveFlagViewModel;
import app.databinding.MediaItem;
import app.plugin.component.api.ComponentRegistry;

@RunWith(RobolectricTestRunner.class)
public class StoragePagesTest {

    /** A page of the component table, made under its class name as the router makes it, shown in a host. */
    private static <T extends Fragment> T fromTable(AppCompatActivity activity, Class<T> type) {
        ComponentRegistry.registerAll(activity);
        Fragment[] made = new Fragment[1];
        DialogLauncher.load(type.getName()).subscribe(activity, data -> made[0] = data.getFragment());
        idle();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, made[0]).commitNow();
        idle();
        return type.cast(made[0]);
    }

    private static AppCompatActivity host() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.ToolTheme);
        return controller.setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MediaItem image(File dir, String name) throws IOException {
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        return new MediaItem(name, file.getPath(), Uri.fromFile(file), 0L, -1L, null, 1f);
    }

    /** The preview shows the handed-over images and deletes the shown one: file, page and stored item. */
    @Test
    public void previewDeletesTheShownImage() throws IOException {
        AppCompatActivity activity = host();
        List<MediaItem> images = new ArrayList<>();
        images.add(image(activity.getCacheDir(), "a.png"));
        images.add(image(activity.getCacheDir(), "b.png"));
        PreviewStore.INSTANCE.setItems(images);
        String key = com.strings.codec.StringDecoder.decode(new byte[]{}, 159); // the key the page reads the bundle under
        TimedMemoryCache.getOrCreate().put(key, new ImageBundle(images, 0));

        ImagePreviewFragment page = fromTable(activity, ImagePreviewFragment.class);
        assertEquals(2, page.binding.viewPager.getAdapter().getItemCount());
        assertEquals(0, page.binding.viewPager.getCurrentItem());

        page.binding.deleteButton.performClick();
        idle();
        assertFalse(new File(images.get(0).getPath()).exists());
        assertTrue(new File(images.get(1).getPath()).exists());
        assertEquals(1, page.binding.viewPager.getAdapter().getItemCount());
        assertEquals(1, PreviewStore.INSTANCE.getItemsLiveData().getValue().size());
        TimedMemoryCache.getOrCreate().remove(key);
        PreviewStore.INSTANCE.setItems(new ArrayList<>());
    }

    /** The permission page sends the user to the all-files access setting and keeps what the setting answers. */
    @Test
    public void permissionPageKeepsTheSettingsAnswer() {
        AppCompatActivity activity = host();
        ShadowEnvironment.addExternalDir("external");
        int uid = activity.getApplicationInfo().uid;
        shadowOf(activity.getPackageManager()).setPackagesForUid(uid, activity.getPackageName());
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        String op = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE;
        shadowOf(appOps).setMode(op, uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        StoragePermissionFragment page = fromTable(activity, StoragePermissionFragment.class);

        page.binding.requestButton.performClick();
        idle();
        android.content.Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Uri.parse(activity.getPackageName()), asked.getData());

        shadowOf(appOps).setMode(op, uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        idle();
        assertTrue(new ViewModelProvider(activity).get(LiveFlagViewModel.class).getLiveFlag());
    }
}
