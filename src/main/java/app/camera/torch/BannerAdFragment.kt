/*
 * Loads a banner ad into the results view and swaps a child fragment into container gi7 according
 * to the permission state held by this fragment's view model. initViews starts the ad, posts the
 * container id to brightnessPreference and observes permissionGranted, whose values go through
 * applyState to showFragment. onResume asks the view model to recompute that state on every
 * resume, so later changes reach the observer. showFragment compares currentMode with the mode
 * each branch would set and skips the transaction when nothing would change.
 */
package app.camera.torch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.main.common.ads.config.AdDelegate
import app.ads.config.LifecycleBridge
import app.ads.config.ViewActivityProvider
import app.core.FragmentRouter
import app.main.feature.camera.torch.binding.AppConstants
import app.brightness.BrightnessPermissionViewModel
import app.ui.base.BaseBindingFragment
import app.crash.FragmentNavigator
import app.crypto2.Decryptor
import com.strings.decode.StringDecoder
import com.xxz.sjzhfd.R

class BannerAdFragment : BaseBindingFragment<AppConstants, BrightnessPermissionViewModel>(R.layout.ua3) {
    var currentMode: String? = null
    var lastEnabled: Boolean? = null
    override fun createViewModel(): BrightnessPermissionViewModel {
        return ViewModelProvider(this)[BrightnessPermissionViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        val ctx = binding.root.context
        viewModel.updatePermissionState(ctx)
    }

    override fun initViews() {
        loadAd()
        this@BannerAdFragment.viewModel.brightnessPreference.postValue(com.xxz.sjzhfd.R.id.gi7)
        viewModel.permissionGranted.observe(this) { enabled ->
            applyState(enabled)
        }
    }

    fun applyState(enabled: Boolean?) {
        if (lastEnabled == enabled) return
        if (enabled == null) return
        val ctx = binding.root.context
        showFragment(enabled)
    }

    fun loadAd() {
        // The ad is bound to this fragment's lifecycle and placed in binding.results.
        LifecycleBridge.bindLifecycle(lifecycle, LifecycleBridge.fallbackName, LifecycleBridge.primaryTag, ViewActivityProvider(binding.results), 0, ActionCallback())
    }

    fun showFragment(enabled: Boolean) {
        val targetFragment: Fragment?
        if (enabled && currentMode != Decryptor.decrypt2(byteArrayOf(), 249)) {
            currentMode = StringDecoder.decode(byteArrayOf(), 122)
            val ctx = requireContext()
            targetFragment = FragmentRouter.createFragment(ctx, StringDecoder.decode(byteArrayOf(), 145))
        } else if (!enabled && currentMode != Decryptor.decrypt2(byteArrayOf(), 88)) {
            currentMode = StringDecoder.decode(byteArrayOf(), 171)
            val ctx = requireContext()
            targetFragment = FragmentRouter.createFragment(ctx, Decryptor.decrypt2(byteArrayOf(), 109))
        } else {
            // Neither branch applies, so no fragment is created and the null check below skips the
            // transaction.
            targetFragment = null
        }
        if (targetFragment != null) {
            val fm = childFragmentManager
            FragmentNavigator.showFragment(fm, targetFragment, com.xxz.sjzhfd.R.id.gi7)
        }
    }
    class ActionCallback : AdDelegate
}
