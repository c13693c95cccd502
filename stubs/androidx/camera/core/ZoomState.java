/* Stand-in for CameraX (androidx.camera), which no registry serves: a camera's zoom ratio and its range. */
package androidx.camera.core;

public interface ZoomState {

    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
