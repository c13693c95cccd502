package app.download.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import androidx.test.core.app.ApplicationProvider;

import app.base.support.AppContextHolder;
import app.base.support.BaseApplication;
import app.di.module.AppModule;
import app.download.params.VideoManager;
import app.util2.FileOpener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadEventReceiverTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** The app's context holder is set once per process; each test's application takes its place. */
    @Before
    public void holdThisApplication() throws Exception {
        AppModule held = AppContextHolder.INSTANCE.getAppComponent();
        Field field = AppContextHolder.class.getDeclaredField("appComponent");
        field.setAccessible(true);
        field.set(AppContextHolder.INSTANCE, new AppModule(((BaseApplication) app).getComponent(), held.getComponent()));
        // the FileProvider keeps the folders it read for its authority, and each test's folders are its own
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    private long download(File file, int status) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://localhost/" + file.getName()))
                .setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        long id = manager.enqueue(request);
        if (id == 0) {
            // the stand-in may number a download 0; the system's ids, which the receiver expects, start at 1
            id = manager.enqueue(request);
        }
        shadowOf(request).setStatus(status);
        return id;
    }

    /** The completion broadcast (its action and extra name are hidden strings, "" at run time). */
    private void complete(long id) {
        Intent intent = new Intent("");
        intent.putExtra("", id);
        new DownloadEventReceiver(app).onReceive(app, intent);
    }

    /** A finished download is opened: the viewer gets the file through the app's FileProvider. */
    @Test
    public void completedDownloadIsOpened() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "tone.mp3");
        complete(download(file, DownloadManager.STATUS_SUCCESSFUL));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName(), file), view.getData());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void failedDownloadIsNotOpened() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "broken.mp3");
        complete(download(file, DownloadManager.STATUS_FAILED));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A downloaded file that no installed app can view is left unopened, by the download's viewer and its opener. */
    @Test
    public void fileNoAppViewsIsLeftUnopened() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(app).checkActivities(true);
        VideoManager.getInstance().initialize(app, file.getPath());
        FileOpener.openFile(app, file);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
