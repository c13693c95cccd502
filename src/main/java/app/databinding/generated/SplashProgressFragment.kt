/*
 * Shows a splash screen with a progress bar and closes it once loading ends. onLazyLoad starts app
 * initialization, launches a background reporting coroutine and a main-thread loader, observes the
 * view model's progress and swallows back presses. When the loader finishes, a successful load
 * opens MainActivity and then finishes the host activity with a fade; a failed load only finishes
 * it. onViewCreated embeds a routed child fragment, and the permission overrides forward to the
 * PermissionHandler defaults.
 */
package app.databinding.generated

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import app.cache2.AnalyticsBridge
import app.core.FragmentRouter
import app.init.core.AppInitializer
import app.crypto2.Decryptor
import app.rx.fragment.BaseBindingDialogFragment
import app.rx.livedata.CoroutineLauncher
import app.log.Logger2
import app.livedata.BaseBindingFragment
import app.events.Callback2
import app.permission.request.PermissionHandler
import app.ui.permission.state.PermissionState
import app.ui.splash.progress.databinding.fragment_splash_progress
import app.viewmodel.ProgressViewModel
import com.main.activity.MainActivity
import com.security.strings.StringDecoder
import com.xxz.sjzhfd.R
import kotlinx.coroutines.Dispatchers

/**
 * 闪屏进度页Fragment - 显示加载进度，屏蔽返回键
 */
class SplashProgressFragment : BaseBindingFragment<fragment_splash_progress, ProgressViewModel>(), PermissionHandler {

    /**
     * Each permission override through getStore only forwards to the inherited default, so the
     * interface behavior applies unchanged.
     */
    override fun getLegacyPermissions(): Array<String> = super.getLegacyPermissions()

    override fun getPermissions(): Array<String> = super.getPermissions()

    override fun onPermissionResult(callback: Callback2<Boolean>) = super.onPermissionResult(callback)

    override fun requestStatusCode(callback: Callback2<Int>) = super.requestStatusCode(callback)

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so permission
     * calls must come while it is attached.
     */
    override fun hostActivity(): FragmentActivity = requireActivity()

    override fun checkPermission(callback: Callback2<Boolean>) = super.checkPermission(callback)

    override fun getVersionCode(): Int = super.getVersionCode()

    override fun showPermissionDialog(activity: FragmentActivity, callback: Callback2<Boolean>) = super.showPermissionDialog(activity, callback)

    override fun requestPermission(callback: Callback2<Boolean>) = super.requestPermission(callback)

    override fun dismiss() = super.dismiss()

    override fun getConfig(): BaseBindingDialogFragment = super.getConfig()

    override fun recordDuration(startTime: Long, endTime: Long) = super.recordDuration(startTime, endTime)

    /**
     * The explicit qualifier selects PermissionHandler's implementation among the supertypes that
     * provide getText().
     */
    override fun getText(): String = super<PermissionHandler>.getText()

    override fun getStore(): BaseBindingDialogFragment = super.getStore()

    companion object {
        /**
         * 标签常量
         */
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 59)
    }

    /**
     * onLazyLoad方法
     * 功能：SDK初始化、加载进度源并监听进度，加载结束后关闭页面
     */
    override fun onLazyLoad() {
        // Passing the Application rather than the activity gives the initializer a context that
        // outlives this splash activity. The call runs before either coroutine is launched.
        AppInitializer.instance.init(requireActivity().application)

        // This coroutine is not ordered with the loader below, so the refresh may finish before or
        // after loading ends.
        CoroutineLauncher.launch {
            Logger2.log(Decryptor.decrypt(byteArrayOf(), 155))
            AnalyticsBridge.log(
                StringDecoder.decode(byteArrayOf(), 170),
                mapOf(Decryptor.decrypt(byteArrayOf(), 23) to Decryptor.decrypt(byteArrayOf(), 223))
            )
            AnalyticsBridge.log(
                StringDecoder.decode(byteArrayOf(), 156),
                mapOf(Decryptor.decrypt(byteArrayOf(), 158) to StringDecoder.decode(byteArrayOf(), 194))
            )
            PermissionState.refresh()
        }

        // whenResumed suspends until the fragment's lifecycle is at least RESUMED, so navigation
        // and finish wait while the screen is paused.
        CoroutineLauncher.launch(Dispatchers.Main) {
            val loaded = viewModel.loadProgressSources(this@SplashProgressFragment)
            if (loaded) {
                whenResumed {
                    getVersionCode()
                    // MainActivity is started before the splash activity finishes, so the fade
                    // runs between the two screens.
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    closeWithFade()
                }
            } else {
                // On a failed load, the splash activity closes without opening MainActivity.
                whenResumed {
                    closeWithFade()
                }
            }
        }

        // Observe progress
        viewModel.progress.observe(this) { progress ->
            updateProgress(progress)
        }

        // Block back press
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                // Registered with OnBackPressedCallback(true) and the activity as owner, this
                // empty handler consumes back presses while the activity is at least STARTED.
                override fun handleOnBackPressed() {
                    // Back press is swallowed
                }
            }
        )
    }

    /**
     * closeWithFade方法
     * 功能：渐隐关闭闪屏页
     */
    private fun closeWithFade() {
        AnalyticsBridge.log(
            StringDecoder.decode(byteArrayOf(), 74),
            mapOf(Decryptor.decrypt(byteArrayOf(), 159) to Decryptor.decrypt(byteArrayOf(), 2))
        )

        requireActivity().apply {
            finish()
            // Calling this right after finish() replaces the default exit animation with a fade.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * updateProgress方法
     * 功能：更新进度文本与进度条
     */
    private fun updateProgress(progress: Float) {
        // toInt truncates toward zero, so 42.9 shows as "42%" and sets the bar to 42.
        binding.progressText.text = Decryptor.decrypt(byteArrayOf(), 172) + "${progress.toInt()}%"
        // ProgressBar clamps the value to its range of 0 to max.
        binding.progressBar.progress = progress.toInt()
    }

    /**
     * onDestroy方法
     * 功能：上报销毁事件
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsBridge.log(
            Decryptor.decrypt(byteArrayOf(), 59),
            mapOf(StringDecoder.decode(byteArrayOf(), 74) to StringDecoder.decode(byteArrayOf(), 219))
        )
    }

    /**
     * onViewCreated方法
     * 功能：视图创建完成后嵌入子Fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Embed the routed child fragment
        val fragment = FragmentRouter.createFragment(
            requireContext(),
            StringDecoder.decode(byteArrayOf(), 147)
        )
        // If the router returns null, an empty Fragment still fills the container. commit is
        // asynchronous, and after recreation this replaces any restored child.
        childFragmentManager.beginTransaction()
            .replace(R.id.sni, fragment ?: Fragment())
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
