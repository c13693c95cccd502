/*
 * Checks that the shared image loader reports an address it cannot build a request from through
 * onLoadFail, passing back the original string as the url.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** An address the request cannot be built from is reported to the listener as a failure. */
    @Test
    public void aBadAddressReachesTheListenerAsAFailure() {
        List<String> failed = new ArrayList<>();
        ImageLoader.shared().loadImage(RuntimeEnvironment.getApplication(), "not an address", new ImageLoader.LoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
            }

            @Override
            public void onLoadFail(String url, String errMsg) {
                failed.add(url);
            }
        });
        // Idling the main looper runs any work posted to it, so a failure delivered there has
        // reached the list before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("not an address"), failed);
    }
}
