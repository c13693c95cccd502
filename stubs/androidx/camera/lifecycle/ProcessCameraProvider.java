/*
 * Stand-in for CameraX (androidx.camera), which no registry serves. The camera is a device: this provider binds
 * one simulated camera per lens to a lifecycle. The camera keeps its zoom ratio within [1, MAX_ZOOM] (linear zoom
 * maps onto that range) and its torch state; unbinding closes it, which turns the torch off.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;

public final class ProcessCameraProvider {

    static final float MAX_ZOOM = 4f;

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<Integer, SimulatedCamera> bound = new HashMap<>();

    private ProcessCameraProvider() {
    }

    /**
     * Unlike CameraX, whose future completes once its setup finishes, this future is already done
     * and the context is ignored.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * The owner and use cases are ignored here, while CameraX binds the use cases to the owner's
     * lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        SimulatedCamera camera = bound.get(selector.getLensFacing());
        if (camera == null) {
            camera = new SimulatedCamera();
            bound.put(selector.getLensFacing(), camera);
        }
        return camera;
    }

    public void unbindAll() {
        for (SimulatedCamera camera : bound.values()) {
            camera.close();
        }
        bound.clear();
    }

    private static ListenableFuture<Void> done() {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        future.set(null);
        return future;
    }

    private static final class SimulatedCamera implements Camera, CameraControl, CameraInfo {

        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(zoomOf(1f));
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

        private static ZoomState zoomOf(final float ratio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return ratio;
                }

                @Override
                public float getMaxZoomRatio() {
                    return MAX_ZOOM;
                }

                @Override
                public float getMinZoomRatio() {
                    return 1f;
                }
            };
        }

        void close() {
            torch.setValue(0);
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            torch.setValue(on ? 1 : 0);
            return done();
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            // Ratios out of range are clamped here, while CameraX fails the returned future with
            // IllegalArgumentException.
            zoom.setValue(zoomOf(Math.max(1f, Math.min(MAX_ZOOM, ratio))));
            return done();
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            // Linear values out of range are clamped here, while CameraX fails the future instead.
            float linear = Math.max(0f, Math.min(1f, linearZoom));
            return setZoomRatio(1f + (MAX_ZOOM - 1f) * linear);
        }
    }
}
