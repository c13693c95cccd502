/*
 * A ViewModel that exposes loading, progress and URL state as LiveData and configures a WebView
 * for it. setupWebView applies the settings, installs one of two URL-checking clients, a download
 * listener and a chrome client. When progress reaches 100 the chrome client posts the final value
 * and injects the given script. File uploads take three steps: onShowFileChooser stores the
 * WebView callback, openFileChooser launches a system chooser, and the host activity must forward
 * its result to onFileResult, which delivers the result and clears the stored callback.
 */
package app.browser.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.support.AppContextHolder
import app.log.Logger2
import app.crypto2.Decryptor
import app.download.params.AdDelegate
import app.lifecycle.rx.bindings.ValueHolder
import app.navigation.ext.getActivity
import com.s.j.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel : ViewModel() {

    // State management
    private val fileChooserRequestCode = 0x9001
    /**
     * Only one upload callback is held; a new onShowFileChooser call overwrites any callback that
     * is still pending.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // WebView state
    private val loadingState: MutableLiveData<ValueHolder<Boolean>> =
        MutableLiveData(ValueHolder.NullableValue(true))
    /**
     * The initial values are NamedValue holders built from decoded strings, unlike the
     * NullableValue and DefaultValue holders posted later.
     */
    private val progressState: MutableLiveData<ValueHolder<Int>> =
        MutableLiveData(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 40)))
    private val urlState: MutableLiveData<ValueHolder<String>> =
        MutableLiveData(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 130)))

    // State properties
    val loading: MutableLiveData<ValueHolder<Boolean>> get() = loadingState
    val progress: MutableLiveData<ValueHolder<Int>> get() = progressState
    val url: MutableLiveData<ValueHolder<String>> get() = urlState
    /**
     * WhitelistWebViewClient compares each URL's lowercased scheme against these entries.
     */
    val allowedSchemes: List<String> = mutableListOf("http", "https")

    /**
     * Null or empty scripts are skipped; a script that does not already start with the decoded
     * marker gets a decrypted prefix before it is evaluated.
     */
    private fun evaluateScript(script: String?, view: WebView) {
        if (script.isNullOrEmpty()) return
        val fullScript = if (script.startsWith(StringDecoder.decode(byteArrayOf(), 187))) script
        else Decryptor.decrypt(byteArrayOf(), 103) + script
        view.evaluateJavascript(fullScript) {
            Logger2.log(Decryptor.decrypt(byteArrayOf(), 136) + urlState)
        }
    }

    /**
     * postValue can be called from any thread but is applied later on the main thread, so a
     * loadCurrentUrl call made right after it may still read the previous URL.
     */
    fun postUrl(newUrl: String) {
        urlState.postValue(ValueHolder.NullableValue(newUrl))
    }

    /**
     * Opens file chooser for WebView file uploads
     */
    fun openFileChooser(activity: Activity): Boolean {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 41)).apply {
            addCategory(Decryptor.decrypt(byteArrayOf(), 152))
            type = StringDecoder.decode(byteArrayOf(), 15)
        }
        
        // The chooser is launched with request code 0x9001, which onFileResult checks. Any
        // exception shows a toast and returns false instead of propagating.
        return try {
            activity.startActivityForResult(
                Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 193)),
                fileChooserRequestCode
            )
            true
        } catch (e: Exception) {
            val toast = Toast.makeText(
                AppContextHolder.getApplication(),
                Decryptor.decrypt(byteArrayOf(), 182),
                Toast.LENGTH_SHORT
            )
            toast.show()
            false
        }
    }

    /**
     * Handles file selection result
     */
    fun onFileResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK and RESULT_CANCELED are handled; other result codes leave the callback
        // pending. A RESULT_OK carrying a different request code is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> requestCode
                .takeIf { it == fileChooserRequestCode }
                ?.let {
                    val uri = if (data != null && resultCode == Activity.RESULT_OK) {
                        data.data
                    } else null
                    
                    // The chosen Uri is delivered as a one-element array, and the callback is then
                    // cleared so it is answered only once.
                    filePathCallback?.onReceiveValue(arrayOf(uri!!))
                    filePathCallback = null
                }
            
            Activity.RESULT_CANCELED -> {
                // On cancel, null is delivered whatever the request code.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    /**
     * Navigates back in WebView history
     */
    fun goBack(webView: WebView?): Boolean {
        // Returns true only when a non-null WebView has history and goBack was called; otherwise
        // it returns false.
        return webView?.takeIf { it.canGoBack() }
            ?.run {
                goBack()
                true
            } ?: false
    }

    /**
     * Loads the current URL in the web view
     */
    fun loadCurrentUrl(webView: WebView) {
        // Reset error flag if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The webViewClient getter needs API 26, so on older versions the error flag is not
            // reset before reloading.
            val currentClient = webView.webViewClient
            if (currentClient is CustomWebViewClient) {
                currentClient.setErrorFlag(false)
            }
        }
        urlState.value?.value?.let { webView.loadUrl(it) }
    }

    /**
     * Sets up the WebView with common configurations
     */
    fun setupWebView(
        webView: WebView, 
        script: String?,
        pageEventListener: PageEventListener?, 
        enableAdBlocking: Boolean
    ) {
        // JavaScript and DOM storage are enabled, the cache is bypassed on every load, and mixed
        // content uses compatibility mode on API 21 and above.
        webView.settings.run {
            webView.settings.blockNetworkImage = false

            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        webView.apply {
            // enableAdBlocking selects the delegate-based filter; otherwise only the scheme
            // whitelist applies. Only the whitelist client posts loading state.
            webViewClient = if (enableAdBlocking) {
                FilteringWebViewClient(pageEventListener)
            } else {
                WhitelistWebViewClient(pageEventListener)
            }

            setDownloadListener(DownloadHandler())

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // At 100 the final progress is posted as NullableValue and the script is run;
                    // intermediate values such as 40 are posted as DefaultValue.
                    if (newProgress == 100) {
                        progressState.postValue(ValueHolder.NullableValue(100))
                        evaluateScript(script, webView)
                    } else {
                        progressState.postValue(ValueHolder.DefaultValue(newProgress))
                    }
                    super.onProgressChanged(view, newProgress)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    params: FileChooserParams?
                ): Boolean {
                    // The callback is stored before the chooser opens so that onFileResult can
                    // answer it. Returning true tells the WebView that the app will invoke the
                    // callback.
                    filePathCallback = callback
                    openFileChooser(webView!!.context!!.getActivity()!!)
                    return true
                }
            }
        }
    }

    /**
     * A web view client that filters URLs by their scheme
     */
    inner class WhitelistWebViewClient(
        pageEventListener: PageEventListener?
    ) : CustomWebViewClient(pageEventListener) {

        override fun onPageLoaded(view: WebView?, loadedUrl: String?, isError: Boolean) {
            super.onPageLoaded(view, loadedUrl, isError)
            // A successful load posts NullableValue(true); an error posts a NamedValue flagged
            // true.
            loading.postValue(
                if (!isError) {
                    ValueHolder.NullableValue(true)
                } else {
                    ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 40), true)
                }
            )
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            nextUrl: String?
        ): Boolean {
            if (view == null) return true
            return when {
                nextUrl == null -> true
                else -> Uri.parse(nextUrl)
                    .scheme
                    ?.lowercase(Locale.getDefault())
                    ?.let { !allowedSchemes.contains(it) }
                    ?: false
            }
        }
    }

    /**
     * A web view client that filters URLs through the delegate
     */
    inner class FilteringWebViewClient(
        pageEventListener: PageEventListener?
    ) : CustomWebViewClient(pageEventListener) {

        // Filtering configuration
        private val urlFilter = UrlAllowanceConsumer()
        /**
         * The consumer reads filter inside accept, so accept must not run before this property is
         * initialized; urlFilter is declared first for that reason.
         */
        private val filter = AdDelegate(urlFilter)

        /**
         * Consumer that determines if a URL is allowed
         */
        inner class UrlAllowanceConsumer : Consumer<Uri> {
            private var mIsAllowed: Boolean = false

            fun setAllowed(allowed: Boolean) {
                mIsAllowed = allowed
            }

            override fun accept(uri: Uri) {
                mIsAllowed = filter.allows(uri)
            }

            fun isAllowed(): Boolean = mIsAllowed

            fun reset() {
                mIsAllowed = false
            }
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            nextUrl: String?
        ): Boolean {
            return when {
                webView == null || nextUrl == null -> true
                else -> {
                    // The flag is cleared first so that an earlier URL's verdict is never reused.
                    // The navigation is then blocked when matchUrl returns 0, or when no accept
                    // call has set the flag to true. Only when both checks pass does the base
                    // client decide, because the OR short-circuits.
                    urlFilter.reset()
                    filter.matchUrl(nextUrl) == 0 ||
                            !urlFilter.isAllowed() ||
                            super.shouldOverrideUrlLoading(webView, nextUrl)
                }
            }
        }
    }
}
