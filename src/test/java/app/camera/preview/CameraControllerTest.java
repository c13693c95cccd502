/*
 * Builds a camera controller around a real activity, which fills both of its first two arguments,
 * plus a preview view and a seek bar. Torch and zoom are set before startCamera, so the test
 * covers their being applied when the back camera is bound, then turns the torch off through the
 * control.
 */
package app.camera.preview;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {

    /** As the torch page resumes: the back camera is bound with the page's torch and zoom settings. */
    @Test
    public void startedCameraTakesTorchAndZoom() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraController controller =
                new CameraController(activity, activity, new PreviewView(activity), new SeekBar(activity));
        controller.setTorchEnabled(true);
        controller.setZoomPercent(50);

        controller.startCamera();
        // Binding completes through main-looper tasks, so the looper is idled before the camera
        // info is read.
        ShadowLooper.idleMainLooper();

        assertEquals(Integer.valueOf(1), controller.getCameraInfo().getTorchState().getValue());
        // The 2.5 ratio expected for 50 percent is compared with a 0.001 tolerance for float
        // rounding.
        assertEquals(2.5f, controller.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.001f);

        // No idle follows, so the torch state must change from 1 to 0 as soon as enableTorch is
        // called.
        controller.getCameraControl().enableTorch(false);
        assertEquals(Integer.valueOf(0), controller.getCameraInfo().getTorchState().getValue());
    }
}
