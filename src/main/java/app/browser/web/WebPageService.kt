package app.browser.web

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

/**
 * Web页面加载服务接口
 */
interface WebPageService : IProvider {
    /**
     * 使用一个 URL 加载页面
     *
     * @param url 要加载的 URL
     */
    fun navigate(url: String)

    /**
     * 加载页面
     */
    fun loadPage(url: String): Single<LoadResult>

    /**
     * 页面加载结果
     */
    data class LoadResult(
        val code: Int,
        val message: String
    ) {
        val isFailed: Boolean get() = code == 8
    }
}
