package android.app.wallpaper;

import android.util.SparseArray;

/**
 * Test-environment stand-in: Robolectric 4.18.1's wallpaper shadow names this API 36 type, which the
 * API 35 android-all jar lacks, so android.app.WallpaperManager could not load under sdk=35 without it.
 */
public final class WallpaperDescription {
    public SparseArray<?> getCropHints() {
        return new SparseArray<>();
    }
}
