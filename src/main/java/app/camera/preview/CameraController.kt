/*
 * Shows a CameraX preview in the PreviewView, tied to the given lifecycle owner, and lets pinch
 * gestures change the zoom while copying the zoom level into the seek bar. startCamera fetches the
 * camera provider without blocking and finishes its work in a listener on the main executor. That
 * listener binds the preview, re-applies the stored zoomPercent and torchEnabled values, and
 * installs the pinch handler. cameraInfo and cameraControl stay null until a bind succeeds, and
 * the pinch handler does nothing while cameraInfo is null.
 */
package app.camera.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ScaleGestureDetector
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.core.DebugLog
import com.strings.decoder.StringDecoder

class CameraController(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val zoomSeekBar: SeekBar
) {
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var cameraProvider: ProcessCameraProvider? = null
    private lateinit var preview: Preview
    private var camera: Camera? = null
    var cameraControl: CameraControl? = null
        private set
    var cameraInfo: CameraInfo? = null
        private set
    var zoomPercent: Int = 0
    var torchEnabled: Boolean = false

    @SuppressLint("RestrictedApi", "WrongConstant")
    fun startCamera() {
        val cameraProviderFuture =
            ProcessCameraProvider.getInstance(context)

        // The main executor runs this block on the UI thread, so the views and properties below
        // are touched from one thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

            preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }

            try {
                // Unbinding first means repeated startCamera calls do not leave earlier use cases
                // bound alongside the new preview.
                cameraProvider?.unbindAll()
                camera = cameraProvider!!.bindToLifecycle(
                    lifecycleOwner, cameraSelector, preview
                )
                cameraInfo = camera!!.cameraInfo
                cameraControl = camera!!.cameraControl

                // zoomPercent of 0 to 100 becomes a linear zoom of 0 to 1; for example, 50 gives
                // 0.5.
                cameraControl?.setLinearZoom(zoomPercent / 100f)
                cameraControl?.enableTorch(torchEnabled)
                // Pinch zoom is installed only after a successful bind, because the handler needs
                // cameraControl.
                setupPinchZoom()

            } catch (e: Exception) {
                // A bind failure is logged and not rethrown, so camera, cameraInfo and
                // cameraControl can stay null.
                DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 81), e.message ?: "")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupPinchZoom() {
        val scaleGestureDetector = ScaleGestureDetector(context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    cameraInfo?.let { info ->
                        val newZoomRatio =
                            info.zoomState.value!!.zoomRatio * detector.scaleFactor
                        cameraControl!!.setZoomRatio(newZoomRatio)

                        // Maps the ratio read from zoomState onto 0 to 100 across the span from 1
                        // to the maximum; for example, ratio 3 with a maximum of 5 gives (2 / 4) *
                        // 100 = 50.
                        val zoomPos = ((info.zoomState.value!!.zoomRatio - 1f) / 1.0f /
                                (info.zoomState.value!!.maxZoomRatio - 1f)) * 100
                        zoomPercent = zoomPos.toInt()
                        zoomSeekBar.progress = zoomPercent
                        return true
                    }
                    // Returns false while no camera is bound, so the gesture is not treated as
                    // handled.
                    return false
                }
            })

        previewView.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            // Every touch is consumed, so the preview view does no other touch handling of its
            // own.
            true
        }
    }
}
