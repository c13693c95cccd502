/* Stand-in for CameraX (androidx.camera), which no registry serves: a use of a camera (here only the preview). */
package androidx.camera.core;

public abstract class UseCase {
}
