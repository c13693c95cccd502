/* Stand-in for CameraX (androidx.camera), which no registry serves: a camera bound to a lifecycle. */
package androidx.camera.core;

public interface Camera {

    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
