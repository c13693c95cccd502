/*
 * Shows a button that opens ModeChooserFragment and acts only when the chooser emits 1. In that
 * case the view model requests the permission: a grant posts true to this fragment's own
 * permissionGranted, while a refusal logs an event and starts an intent built from this app's
 * package name.
 */
package app.camera.torch

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.ui.resources.ResourceHelper
import app.main.feature.camera.torch.binding.AppHolder
import app.brightness.BrightnessPermissionViewModel
import app.ui.base.BaseBindingFragment
import app.crypto2.Decryptor
import app.cache2.AnalyticsBridge as AnalyticsTracker
import com.strings.decode.StringDecoder
import com.xxz.sjzhfd.R

class PermissionRequestFragment : BaseBindingFragment<AppHolder, BrightnessPermissionViewModel>(R.layout.tvu) {

    override fun createViewModel(): BrightnessPermissionViewModel {
        return ViewModelProvider(this)[BrightnessPermissionViewModel::class.java]
    }

    /**
     * The disposable returned by subscribe is not kept, which this lint suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun initViews() {
        // Button click shows the chooser; result 1 requests the permission
        binding.getResults.setOnClickListener {
            val ctx = it.context
            ModeChooserFragment().showForResult(childFragmentManager, "")
                .subscribe { result ->
                    if (result == 1) {
                        viewModel.requestPermission(requireContext()) { granted ->
                            if (granted) {
                                // postValue lets the update be posted from whichever thread runs
                                // the callback.
                                viewModel.permissionGranted.postValue(
                                    true
                                )
                            } else {
                                startPackageIntent(ctx)
                            }
                        }
                    }
                }
        }
    }

    // Logs the event and starts an intent with this app's package
    fun startPackageIntent(ctx: android.content.Context) {
        AnalyticsTracker.trackEvent(ResourceHelper.getString(R.string.mq6))
        val intent = android.content.Intent()
        intent.action = Decryptor.decrypt2(byteArrayOf(), 7)
        // fromParts builds a URI from a scheme and this app's package name, with no fragment part.
        val uri = android.net.Uri.fromParts( StringDecoder.decode(byteArrayOf(), 187),  ctx.packageName, null)
        intent.setData(uri)
        ctx.startActivity(intent)
    }
}
