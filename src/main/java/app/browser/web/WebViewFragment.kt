/*
 * Hosts a WebView whose view model is shared with every fragment of the same activity. Setup runs
 * only when a request is found after the activity is created. It then takes a bridge by type from
 * ARouter, configures the WebView, loads url and adds a scroll listener. Back presses step back
 * inside the WebView first and otherwise close the screen. findCachedView keeps views by id until
 * onDestroyView clears them.
 */
package app.browser.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.tasks.queue.FragmentCache
import app.base.support.BaseBindingFragment
import app.base.support.ViewCacheActivity
import app.base.support.lib.ui.fragment.request.RequestFinder
import app.log.Logger2
import app.download.params.ParamStore
import app.browser.feature.web.databinding.AppHolder
import app.ui.service.provider.CallbackProvider
import app.crypto2.Decryptor
import com.alibaba.android.arouter.launcher.ARouter
import com.s.j.StringDecoder
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Web页面视图Fragment
 */
class WebViewFragment : BaseBindingFragment<AppHolder>() {

    /**
     * URL
     */
    @JvmField
    var url: String = ""

    /**
     * 页面标题
     */
    @JvmField
    var pageTitle: String = ""

    /**
     * 初始URL
     */
    @JvmField
    var initialUrl: String? = Decryptor.decrypt2(byteArrayOf(), 218)

    /**
     * 是否自动加载页面
     */
    @JvmField
    var autoLoad: Boolean = false

    /**
     * 数据桥接
     */
    var bridge: ActivityEvents? = null

    /**
     * 是否已经滚动
     */
    private val scrolled = AtomicBoolean(false)

    /**
     * Android 6+，WebView 添加滚动监听
     */
    private fun setupScrollListener() {
        // setOnScrollChangeListener on a View needs API 23, so older devices never send the scroll
        // event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On a 1920-pixel-high screen the threshold is 1920 * 2 / 3 = 1280. The first scrollY
            // of 1280 or more fires the handler, and scrolled then stops any repeat for this
            // fragment instance.
            binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (!scrolled.get()
                    && scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3
                ) {
                    var listener = ParamStore.instance
                        .findService<CallbackProvider?>(StringDecoder.decode(byteArrayOf(), 219))

                    listener?.handleEvent(url)
                    // The flag is set even when no service is found, so the lookup is not retried
                    // on later scrolls.
                    this.scrolled.set(true)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AppHolder {
        return AppHolder.inflate(inflater, container, false)
    }

    /**
     * 创建视图之后再加载数据
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Everything below depends on this result. If it is null, the WebView gets no URL,
        // listeners or view model binding.
        val request = RequestFinder.findRequest(
            FragmentCache.CacheManager.getInstance(),
            Decryptor.decrypt2(byteArrayOf(), 35)
        ) as AdReporter.AdEvent?

        if (request != null) {
            request.bindTo(this)
            // The bridge's route name is hidden: it is asked for by its type
            val navigation = ARouter.getInstance().navigation(ActivityEvents::class.java)

            // The type check leaves bridge null when navigation returns nothing or another type,
            // so listener below is null too.
            if (navigation is ActivityEvents) {
                bridge = navigation
            }

            binding.setViewModel(viewModel)

            if (initialUrl.isNullOrEmpty()) {
                initialUrl = StringDecoder.decode(byteArrayOf(), 116)
            }

            // The binder chosen by initialUrl goes to setupWebView first and is attached to the
            // WebView only afterwards.
            val listener = bridge?.findBinder(initialUrl)
            viewModel.setupWebView(binding.webView, pageTitle, listener, autoLoad)
            listener?.attach(requireActivity(), requireActivity(), binding.webView)

            // The same url is passed to the view model and then loaded directly. The reload button
            // asks the view model to load again.
            viewModel.postUrl(url)
            binding.reloadButton.setOnClickListener {
                viewModel.loadCurrentUrl(binding.webView)
            }

            binding.webView.loadUrl(url)
            setupScrollListener()
        }
    }

    /**
     * 停止加载并销毁 WebView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from stopping or destroying the WebView is swallowed, so clearViewCache
        // still runs.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) {
        }
        clearViewCache()
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 如果 WebView 不能回退，则关闭当前页面
            if (!viewModel.goBack(binding.webView)) {
                // Disabling first sends later back presses to other callbacks instead of back into
                // this one.
                this.isEnabled = false

                Logger2.log(StringDecoder.decode(byteArrayOf(), 239))
                var activity = this@WebViewFragment.activity
                if (activity is ViewCacheActivity) {
                    activity.scope.launch {
                        activity.closeScreen()
                    }
                }
            }
        }
    }

    /**
     * 注册返回键回调
     */
    override fun onRestoreInstance(savedInstanceState: Bundle?) {
        super.onRestoreInstance(savedInstanceState)

        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    private val viewCache42 = mutableMapOf<Int, View>()

    /**
     * ViewModel
     */
    private val viewModel: WebViewModel by lazy {
        // Scoped to the activity, so every fragment in it gets the same WebViewModel.
        // NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }

    /**
     * Only hits are cached. When the fragment has no view, the result is null and nothing is
     * stored.
     */
    override fun findCachedView(id: Int): View? {
        val view = viewCache42[id]
        if (view != null) {
            return view
        }
        return this.view?.findViewById<View?>(id)?.also {
            viewCache42[id] = it
        }
    }

    override fun clearViewCache() {
        viewCache42.clear()
    }
}
