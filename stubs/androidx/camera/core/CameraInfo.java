/* Stand-in for CameraX (androidx.camera), which no registry serves: what a bound camera reports. */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {

    LiveData<ZoomState> getZoomState();

    /** 1 while the torch is on, 0 while it is off. */
    LiveData<Integer> getTorchState();
}
