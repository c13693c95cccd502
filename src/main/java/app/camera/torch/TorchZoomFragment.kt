/*
 * Runs one screen with two tabs that share a single SeekBar. One tab drives camera zoom and a
 * torch toggle through CameraController. The other drives screen brightness through the
 * BrightnessController view model. currentMode records the active tab and decides what the bar's
 * listener does, while showTorchMode and showZoomMode rescale the bar and restyle both tabs.
 * Switching to brightness needs write-settings permission; without it the system request is
 * launched, and its result comes back through dispatchResult. The camera is started in onResume
 * and released in onPause.
 */
package app.camera.torch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.binding.generated.TorchBinding
import app.brightness.BrightnessController
import app.camera.preview.CameraController
import app.core.DebugLog
import app.crypto2.Decryptor
import app.ui.base.BaseBindingFragment
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

class TorchZoomFragment :
    BaseBindingFragment<TorchBinding, BrightnessController>(R.layout.esg) {

    /**
     * Null until initViews calls showTorchMode; while null, neither branch of the SeekBar listener
     * matches, so bar changes do nothing.
     */
    private var currentMode: String? = null

    private lateinit var resultLauncher:
            ActivityResultLauncher<Intent>

    // 把回调转成真实函数引用（注册时用）
    private val resultHandler = ::dispatchResult

    /**
     * Called after the write-settings request returns; whatever the result code, a non-null result
     * switches the screen to the brightness tab.
     */
    private fun dispatchResult(result: ActivityResult?) {
        if (result != null) {
            if (result.resultCode == Activity.RESULT_OK) {
                showZoomMode()
            } else {
                showZoomMode()
            }
        }
    }

    /**
     * Built on first use because it needs binding views, so it must not be touched before the view
     * exists.
     */
    private val controller by lazy {
        CameraController(
            requireContext(),
            this,
            binding.previewView,
            binding.zoomSeekBar
        )
    }

    /**
     * ViewModelProvider(this) scopes the controller to this fragment, so the same instance is
     * returned across configuration changes.
     */
    override fun createViewModel(): BrightnessController {
        return ViewModelProvider(this)[
            BrightnessController::class.java
        ]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering in onAttach keeps the call before the fragment is created, which the
        // Activity Result API requires; the lambda forwards to resultHandler.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            resultHandler.invoke(result)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onPause() {
        // Unbinding every use case and dropping the provider releases the camera before the
        // fragment pauses; onResume binds it again.
        controller.cameraProvider?.unbindAll()   // 强制释放摄像头
        controller.cameraProvider = null
        super.onPause()
    }

    override fun onResume() {
        controller.startCamera()
        super.onResume()
    }

    override fun initViews() {

        // 手电筒
        binding.torchButton.setOnClickListener { onTorchClick(it) }

        // Tab 切换
        binding.torchTab.setOnClickListener { onPrimaryClick(it) }
        binding.zoomTab.setOnClickListener { onSecondaryClick(it) }

        // SeekBar
        binding.zoomSeekBar.setOnSeekBarChangeListener(

            object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {

                    // Zoom branch: the value is kept as zoomPercent and logged. Linear zoom is
                    // applied only for user drags, e.g. progress 40 gives setLinearZoom(0.4f);
                    // programmatic changes arrive with fromUser false and only update the stored
                    // percent.
                    if (currentMode == StringDecoder.decode(byteArrayOf(), 11)) {
                        controller.zoomPercent = progress
                        DebugLog.logInfo(
                            Decryptor.decrypt(byteArrayOf(), 29),
                            StringDecoder.decode(byteArrayOf(), 230) + progress
                        )
                        if (fromUser) {
                            controller.cameraControl?.setLinearZoom(progress / 100f)
                        }
                    }
                    else if (currentMode == Decryptor.decrypt(byteArrayOf(), 157)) {

                        // Brightness is written only while write-settings permission is granted;
                        // otherwise the change is ignored.
                        if (!viewModel.canWriteSettings(requireContext()))
                            return

                        viewModel.setScreenBrightness(
                            requireContext(),
                            progress
                        )
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
        )
        // Starts every new view in the torch tab.
        showTorchMode()
    }


    private fun onTorchClick(v: View) {
        // The flag and the icon flip even when cameraControl is still null, so in that case the
        // icon can disagree with the real torch.
        controller.torchEnabled = !controller.torchEnabled
        controller.cameraControl?.enableTorch(controller.torchEnabled)
        binding.torchButton.setImageResource(
            if (controller.torchEnabled) R.drawable.v8t
            else R.drawable.se7
        )
    }

    private fun onPrimaryClick(v: View) {
        showTorchMode()
    }

    private fun onSecondaryClick(v: View) {

        // With permission the tab switches at once; without it the system request opens, and the
        // tab switches later through dispatchResult.
        if (viewModel.canWriteSettings(requireContext())) {
            showZoomMode()
        } else {
            viewModel.requestWriteSettings(
                requireContext(),
                resultLauncher
            )
        }
    }

    private fun showTorchMode() {

        // Returns early when this tab is already shown, so repeated taps do not reset the bar.
        if (Decryptor.decrypt(byteArrayOf(), 95) == currentMode) return
        currentMode = Decryptor.decrypt(byteArrayOf(), 24)

        val btn = binding.torchTab

        // Restores the last zoom percent on a 0 to 100 scale, matching the division by 100 in the
        // listener.
        binding.zoomSeekBar.progress = controller.zoomPercent
        binding.zoomSeekBar.max = 100

        btn.setBackgroundResource(R.drawable.tlf)
        btn.setTextColor(Color.WHITE)
        binding.titleText.text = btn.resources.getString(R.string.hpr)
        binding.subtitleText.text = btn.resources.getString(R.string.e58)
        val b2 = binding.zoomTab

        // The inactive tab gets the other background and a decoded text colour.
        b2.setBackgroundResource(R.drawable.wwh)
        b2.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 145)))

    }

    private fun showZoomMode() {

        // Returns early when this tab is already shown; the mode is set before the bar is
        // rescaled, so the listener handles these programmatic updates under the new mode.
        if (StringDecoder.decode(byteArrayOf(), 49) == currentMode) return
        currentMode = StringDecoder.decode(byteArrayOf(), 82)

        val btn = binding.zoomTab
        // The bar's range becomes the view model's brightness range, and its position becomes the
        // current screen brightness.
        binding.zoomSeekBar.max = viewModel.getMaxBrightness()
        binding.zoomSeekBar.progress = viewModel.getCurrentBrightness(requireContext())



        btn.setBackgroundResource(R.drawable.tlf)
        btn.setTextColor(Color.WHITE)
        binding.titleText.text = btn.resources.getString(R.string.dlk)
        binding.subtitleText.text = btn.resources.getString(R.string.r_2)
        val b2 = binding.torchTab
        b2.setBackgroundResource(R.drawable.wwh)
        b2.setTextColor(Color.parseColor(Decryptor.decrypt(byteArrayOf(), 48)))

    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance exists.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 142)
            StringDecoder.decode(byteArrayOf(), 165)
        }
    }
}
