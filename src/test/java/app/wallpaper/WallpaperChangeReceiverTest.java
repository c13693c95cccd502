package app.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.wallpaper.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.wallpaper.guard.WallpaperChangeReceiver;
import app.wallpaper.guard.WallpaperMonitor;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChangeReceiverTest {

    /** After the wallpaper-changed broadcast settles, the receiver has checked that the app's live wallpaper is set. */
    @Test
    public void broadcastRechecksTheWallpaperOwner() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        assertFalse(WallpaperMonitor.INSTANCE.checkWallpaperOwner());
        // the user sets the app's live wallpaper (the picker's part, done here as the system does)
        Shadows.shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LiveWallpaperService.class));

        // the broadcast's action is a hidden (empty) name, and the receiver is declared for explicit intents
        new WallpaperChangeReceiver().onReceive(app, new Intent("").setClass(app, WallpaperChangeReceiver.class));
        long deadline = System.currentTimeMillis() + 5000;
        while (!WallpaperMonitor.INSTANCE.isOwnWallpaper() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(WallpaperMonitor.INSTANCE.isOwnWallpaper());
    }
}
