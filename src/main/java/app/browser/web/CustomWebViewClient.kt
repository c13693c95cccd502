package app.browser.web

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Базовый WebViewClient: отмечает ошибки загрузки страницы
 * и уведомляет слушателя по завершении загрузки
 */
abstract class CustomWebViewClient(
    // слушатель, уведомляемый по завершении загрузки страницы
    var pageListener: PageEventListener?
) : WebViewClient() {

    // флаг ошибки загрузки
    private var receivedError: Int = 0

    /**
     * Установка флага события загрузки/ошибки загрузки
     * @param hasError ошибка загрузки страницы
     */
    fun setErrorFlag(hasError: Boolean) {
        receivedError = if (hasError) 1 else 0
    }

    /**
     * Проверка флага ошибки загрузки страницы
     * @return загрузка страницы с ошибкой true/false
     */
    fun hasError(): Boolean {
        return receivedError == 1
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view ?: return
        url ?: return
        onPageLoaded(view, url, hasError()) // обработать событие загрузки страницы
        pageListener?.bindWebView(view, url) // нотификация слушателя
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setErrorFlag(true)
    }

    open fun onPageLoaded(view: WebView?, url: String?, hasError: Boolean) {}

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            setErrorFlag(true)
        }
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setErrorFlag(false)
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setErrorFlag(false)
        if (view != null && url != null) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        return true
    }
}
