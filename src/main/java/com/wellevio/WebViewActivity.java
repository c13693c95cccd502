/*
 * Hosts a single WebView screen that shows either page source taken from a local cache or a URL
 * passed in the launch intent, and reports outcomes to the caller through activity results.
 * onCreate configures the WebView, reads the intent extras and picks a cache key from the "from"
 * extra. Only when no cached source is found does it install the navigation, chrome, download and
 * JavaScript-bridge handlers and load the URL. Those handlers share the loadingView, errorLayout,
 * errorState and filePathCallback fields to drive the loading and error overlays and the
 * file-chooser round trip. Page scripts set RESULT_REWARD or RESULT_JUMP with data through the
 * bridge, and the screen closes later through back, goback or a button.
 */
package com.wellevio;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import app.ads.manager.AdSdkManager;
import app.model2.ParcelInfo;
import app.download.worker.DownloadManager2;
import app.util2.Base64Util;
import app.util2.CacheManager;
import app.util2.ConfigLoader2;
import sdk.ads.core.common.util.Logger2;
import app.crypto2.Decryptor;

public class WebViewActivity extends Activity {
    public static final String encodedText = StringDecoder.decode(new byte[]{}, 94);
    /**
     * Result code set by onFreegetButtonClick with no data, and by JsBridge.giveReward with the
     * page's data string as an extra.
     */
    public static final int RESULT_REWARD = 2;
    /**
     * Result code set only by JsBridge.jumpTo, which puts the target URL in the result extras.
     */
    public static final int RESULT_JUMP = 3;
    /**
     * Request code passed by openFileChooser and checked in onActivityResult, so results of other
     * requests never reach the page's file callback.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x9001;
    private WebView webView;
    public View loadingView = null;
    private RelativeLayout errorLayout;
    private TextView titleView;
    /**
     * Set to 1 only by the legacy onReceivedError and reset to 0 only by the title-tap reload.
     * onPageStarted does not reset it, so while it is 1 every onPageFinished shows errorLayout
     * again.
     */
    private int errorState = 0; // 0:成功 1:失败
    /**
     * Pending upload callback from the page. It is stored by onShowFileChooser and answered then
     * cleared in onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private int progress;
    /**
     * A non-empty value after onCreate means cache mode. The page is shown from this source, and
     * no WebViewClient, chrome client, download listener or bridge is installed.
     */
    public String htmlContent = ""; // 缓存中取出的页面源码

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPackageName();
        setContentView(R.layout.z2h);
        loadingView = findViewById(R.id.ap2);
        errorLayout = findViewById(R.id.yqn);
        titleView = findViewById(R.id.g5w);
        // 初始隐藏页面错误信息
        errorLayout.setVisibility(View.GONE);

        // 根据语言设置跳过按钮文本
        TextView skipButton = findViewById(R.id.kzm);
        if (skipButton != null) {
            // The layout's text stays when the locale language matches the decoded code; any other
            // language replaces it.
            String currentLanguage = getResources().getConfiguration().locale.getLanguage();
            if (!currentLanguage.equalsIgnoreCase(Decryptor.decrypt(new byte[]{}, 46))) {
                skipButton.setText(StringDecoder.decode(new byte[]{}, 108));
            }
        }

        webView = findViewById(R.id.ll_);
        webView.setBackgroundColor(Color.WHITE);
        // These settings must be applied before the first load below, because both
        // loadDataWithBaseURL and loadUrl use them.
        WebSettings webSettings = webView.getSettings();
        // 1. 核心功能配置
        webSettings.setJavaScriptEnabled(true); // 必须开启以运行HTML/JS
        webSettings.setDomStorageEnabled(true); // 启用DOM存储，很多现代网页依赖此功能运行
        webSettings.setAllowUniversalAccessFromFileURLs(false); // 不允许本地文件中的JS访问任意来源
        webSettings.setAllowContentAccess(true); // 允许访问Content Provider
        // 2. 资源加载配置
        webSettings.setAllowFileAccess(true); // 允许加载本地文件
        webSettings.setAllowFileAccessFromFileURLs(false); // 不允许从本地文件URL访问其它本地文件

        // 3. 视图与适配配置
        webSettings.setUseWideViewPort(true); // 启用广泛的视口支持，以适配HTML中的meta视口标签
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 将内容重排到一个单列，适应屏幕宽度，优化阅读
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JS自动打开新窗口（如window.open）
        webSettings.setLoadWithOverviewMode(true); // 加载页面时使用概览模式，即根据视口适当缩放内容
        webSettings.setDisplayZoomControls(false); // 设置不显示缩放控件（用户可通过双指缩放）
        // setMixedContentMode exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许HTTPS页面加载HTTP内容（混合内容）
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 4. 安全配置（API >= 26）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true); // 启用安全浏览，防止恶意网站，增强安全性
        }

        Intent intent = getIntent();
        // Three optional extras: the URL to load, the caller tag "from", and the title shown in
        // the header. Any of them may be null.
        String url = intent.getStringExtra(Decryptor.decrypt(new byte[]{}, 111));
        String from = intent.getStringExtra(Decryptor.decrypt(new byte[]{}, 185));
        String backTitle = intent.getStringExtra(Decryptor.decrypt(new byte[]{}, 134));
        // Calling equals on the decoded constant keeps this null-safe when the "from" extra is
        // absent.
        if (StringDecoder.decode(new byte[]{}, 209).equals(from)) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制切换到竖屏显示
            } catch (Exception ignored) {

            }
        }

        // Built-in zoom (pinch) is on only for two specific titles. setDisplayZoomControls(false)
        // above still hides the on-screen zoom buttons.
        if (!TextUtils.isEmpty(backTitle) && (backTitle.equals(Decryptor.decrypt(new byte[]{}, 174))
                || backTitle.equals(Decryptor.decrypt(new byte[]{}, 169)))) {
            webSettings.setBuiltInZoomControls(true); // 启用内置缩放机制
        } else {
            webSettings.setBuiltInZoomControls(false); // 关闭内置缩放机制
        }

        // Text scaling applies only in true portrait; landscape and undefined orientations keep
        // the default text zoom.
        int currentOrientation = this.getResources().getConfiguration().orientation;
        if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏时按屏幕宽度缩放H5网页字体
                if (!TextUtils.isEmpty(backTitle) && backTitle.equals(Decryptor.decrypt(new byte[]{}, 241)))
                {
                    Resources resources = this.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels; // 屏幕宽度像素值
                    // The width ratio to 860 is rounded half-up to two decimals (setScale mode 4),
                    // capped at 1, then times 230. For 720 px: 0.8372 gives 0.84, then 193.2, so
                    // the text zoom is 193. For 1080 px: 1.2558 gives 1.26, capped to 1, so the
                    // text zoom is 230.
                    float rate = screenWidth / 860f;
                    BigDecimal originalValue = new BigDecimal(rate);
                    BigDecimal newValue = originalValue.setScale(2, 4);
                    double doubleValue = Math.min((Double) newValue.doubleValue(), 1d) * 230.0;
                    webSettings.setTextZoom((int) doubleValue); // 以860为基准等比例缩放，最大为230
                }
            }
        }

        // Starts empty, so any failure in the cache lookup below falls through to loading the URL.
        htmlContent = "";
        try {
            String md5;
            // 获取缓存key
            if (TextUtils.equals(Decryptor.decrypt(new byte[]{}, 21), from)) {
                md5 = Decryptor.decrypt(new byte[]{}, 32);
            } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 174), from)) {
                md5 = Decryptor.decrypt(new byte[]{}, 244);
            } else {
                md5 = "";
            }
            Logger2.debug(StringDecoder.decode(new byte[]{}, 99),
                    Decryptor.decrypt(new byte[]{}, 202) + md5);
            if (!TextUtils.isEmpty(md5)) {
                // The key is swapped for a cache name through ConfigLoader2, and that name is what
                // CacheManager is queried with.
                md5 = ConfigLoader2.getInstance(WebViewActivity.this).lookup(
                        md5); // 根据key取出缓存名称
                Logger2.debug(Decryptor.decrypt(new byte[]{}, 74),
                        StringDecoder.decode(new byte[]{}, 26) + md5);
                // Only the first entry is used; an empty or null list leaves htmlContent empty.
                List<String> cacheContent = CacheManager.listEntries(
                        AdSdkManager.getInstance().getContext(), "",
                        md5); // 拿第一条缓存
                if (cacheContent != null && cacheContent.size() > 0) {
                    htmlContent = cacheContent.get(0);
                    if (CacheManager.getSourceMode()
                            != 3) {
                        // 非模式3时缓存内容需解码两次
                        htmlContent = Base64Util.decodeBase64(Base64Util.decodeBase64(
                                cacheContent.get(0)));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Logger2.debug(Decryptor.decrypt(new byte[]{}, 166),
                StringDecoder.decode(new byte[]{}, 110) + htmlContent.length());
        if (!TextUtils.isEmpty(htmlContent)) {
            // 隐藏视图元素
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // 源代码模式，直接展示缓存中的H5网页
            webView.loadDataWithBaseURL("", htmlContent,
                    Decryptor.decrypt(new byte[]{}, 164),
                    Decryptor.decrypt(new byte[]{}, 162),
                    null);
        } else {
            // Without cached source and without a URL there is nothing to show.
            if (url != null) {
                webView.loadUrl(url);  // 加载指定的URL地址
            } else {
                String currentLanguage = getResources().getConfiguration().locale.getLanguage();
                Toast.makeText(this,
                        currentLanguage.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 37))
                                ? StringDecoder.decode(new byte[]{}, 29)
                                : StringDecoder.decode(new byte[]{}, 124),
                        Toast.LENGTH_SHORT).show();
                // finish() does not end onCreate. The listener and layout setup below still run on
                // the finishing activity.
                finish();
            }
        }
        Logger2.debugMessage(Decryptor.decrypt(new byte[]{}, 228),
                StringDecoder.decode(new byte[]{}, 29) + url);
        // 左上角标题文本点击重新加载
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加按钮点击效果：透明度变化
                ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f).setDuration(
                        300).start();
                if (webView != null) {
                    errorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url)) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        // Clearing the flag before reloading stops onPageFinished from re-showing
                        // the error overlay for the new load.
                        errorState = 0;
                        webView.loadUrl(url);
                    }
                }
            }
        });

        // 展示缓存源码时不配置以下回调
        if (TextUtils.isEmpty(htmlContent)) {
            // 配置WebViewClient以处理页面导航
            webView.setWebViewClient(new WebViewClientImpl());
            // 设置WebChromeClient以支持JavaScript的alert等对话框
            webView.setWebChromeClient(new WebChromeClientImpl());
            // 设置DownloadListener以处理文件下载
            webView.setDownloadListener(new DownloadListenerImpl());
            // 添加JavaScript接口
            webView.addJavascriptInterface(new JsBridge(),
                    StringDecoder.decode(new byte[]{}, 58));
        }

        if (backTitle != null) {
            // This local lookup shadows the titleView field. The field is the tap-to-reload view,
            // while this one shows the header text.
            TextView titleView = findViewById(R.id.k6n);
            titleView.setText(backTitle);
        }
        // Any non-null "from" removes the skip ImageButton and stretches the WebView below the
        // header. RelativeLayout.LayoutParams assumes the WebView's parent is a RelativeLayout.
        if (from != null) {
            ImageButton skipButton2 = findViewById(R.id.q9r);
            if (skipButton2 != null) {
                // 跳过按钮的父视图
                ViewGroup groupView = (ViewGroup) skipButton2.getParent();
                if (groupView != null) {
                    groupView.removeView(skipButton2); // 移除跳过按钮
                }
                int titleLayoutId = R.id.h53;
                // 此处设置WebView的布局参数，使其填充父容器
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // 添加规则使WebView位于标题栏下方
                params.addRule(RelativeLayout.BELOW, titleLayoutId);
                params.setMargins(0, 0, 0, 0); // 设置边距为0
                webView.setLayoutParams(params); // 应用新的布局参数
            }
        }
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen and never steps back through WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();  // 调用返回处理以结束活动
            return true;  // 消费事件，不再向下传递
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Finishes with whatever result was last set. That is RESULT_CANCELED unless a bridge call
        // or the reward button set one.
        finish();
    }

    /**
     * The public (View) signature is the form a layout android:onClick handler needs. It reports a
     * reward with no data and closes.
     */
    public void onFreegetButtonClick(View view) {
        setResult(RESULT_REWARD);
        finish();
    }

    // 关闭按钮点击，按返回处理
    public void onCloseButtonClick(View view) {
        // Closing goes through the same path as back, so the last result set stays in place.
        onBackPressed();
    }

    // 把文件选择结果交给网页的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message = Decryptor.decrypt(new byte[]{}, 19) + requestCode
                + Decryptor.decrypt(new byte[]{}, 0);
        Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 28), message);
        // On success, the URI goes to the page only for the file-chooser request with a live
        // callback. A null intent still delivers a one-element array holding null.
        if (resultCode == RESULT_OK) {
            // An early return here leaves filePathCallback as it was.
            if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
                return;
            }
            Uri uri = data == null ? null : data.getData();
            filePathCallback.onReceiveValue(new Uri[]{uri});
        } else {
            // Result codes other than OK and CANCELED leave the callback pending and unanswered.
            if (resultCode != RESULT_CANCELED) {
                return;
            }
            ValueCallback<Uri[]> callback = filePathCallback;
            if (callback == null) {
                return;
            }
            // Passing null tells the WebView that the selection was cancelled.
            callback.onReceiveValue(null);
        }
        // Reached only after the callback was answered, so a stale callback is never reused.
        filePathCallback = null;
    }

    /**
     * WebChromeClient implementation for handling JavaScript dialogs
     */
    private class WebChromeClientImpl extends WebChromeClient {

        /**
         * Shows the alert in a native dialog but confirms the JsResult at once, so page script
         * resumes without waiting for the user. The dialog cannot be cancelled, and its key
         * listener swallows every key including back, so only the positive button closes it. With
         * a null listener, that button just dismisses the dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 122),
                    Decryptor.decrypt(new byte[]{}, 148) + message);
            // 创建 AlertDialog.Builder 实例
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            // Default title and button text are for one language; any other locale language swaps
            // in the alternatives.
            String tipString = StringDecoder.decode(new byte[]{}, 18);
            String tipOString = Decryptor.decrypt(new byte[]{}, 38);
            String currentLanguage = getResources().getConfiguration().locale.getLanguage();
            if (!currentLanguage.equalsIgnoreCase(Decryptor.decrypt(new byte[]{}, 195))) {
                tipString = StringDecoder.decode(new byte[]{}, 160);
                tipOString = Decryptor.decrypt(new byte[]{}, 52);
            }
            // 设置对话框的标题
            builder.setTitle(tipString)
                    // 将message显示在对话框的消息区域
                    .setMessage(message)
                    // 添加确定按钮
                    .setPositiveButton(tipOString, null);

            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    Logger2.verbose(StringDecoder.decode(new byte[]{}, 204),
                            Decryptor.decrypt(new byte[]{}, 58) + keyCode
                                    + StringDecoder.decode(new byte[]{}, 9) + event);
                    // 吞掉按键事件
                    return true;
                }
            });

            // 设置对话框不可取消
            builder.setCancelable(false);
            // 创建并显示对话框
            builder.create().show();

            // 立即确认，结果被处理
            result.confirm();

            // 返回true，表示已经处理了警告框
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The latest progress value is stored in the activity's progress field.
            super.onProgressChanged(view, newProgress);
            Logger2.debugTagged(Decryptor.decrypt(new byte[]{}, 153),
                    StringDecoder.decode(new byte[]{}, 201) + newProgress);
            // 保存 progress 的值
            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title fills the header only when the launch intent carried no title extra,
            // so an explicit title always wins.
            super.onReceivedTitle(view, title);
            Logger2.debugTagged(Decryptor.decrypt(new byte[]{}, 97),
                    StringDecoder.decode(new byte[]{}, 102) + title);
            // 接收的Intent中是否包含标题
            String capturedTitle = getIntent().getStringExtra(
                    StringDecoder.decode(new byte[]{}, 8));
            TextView titleView = findViewById(R.id.k6n);
            // 如果标题为空或长度为0，则设置标题
            if (capturedTitle == null || capturedTitle.length() == 0) {
                titleView.setText(title);
            }
        }

        // Necessary to support file uploads on some pages
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {

            Logger2.debugTagged(
                    StringDecoder.decode(new byte[]{}, 38),
                    StringDecoder.decode(new byte[]{}, 238)
            );

            // Store the callback for later use
            WebViewActivity.this.filePathCallback = filePathCallback;

            // Start a new activity to receive the file
            WebViewActivity.this.openFileChooser();

            return true;
        }
    }

    /**
     * Launch file chooser to pick a file
     */
    private void openFileChooser() {
        // Builds an implicit intent from the decoded action, category and MIME type and wraps it
        // in a chooser. The pick returns through onActivityResult with REQUEST_FILE_CHOOSER.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 6));
        intent.addCategory(StringDecoder.decode(new byte[]{}, 189));
        intent.setType(Decryptor.decrypt(new byte[]{}, 140));
        startActivityForResult(Intent.createChooser(intent, Decryptor.decrypt(new byte[]{}, 138)),
                REQUEST_FILE_CHOOSER);
    }

    /**
     * WebViewClient implementation for handling page navigation
     */
    private class WebViewClientImpl extends WebViewClient {

        /**
         * Only the String overload is overridden. WebViewClient's default request-based overload
         * forwards to it, so it handles navigations on all API levels.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.debugTagged(Decryptor.decrypt(new byte[]{}, 124),
                    Decryptor.decrypt(new byte[]{}, 243) + url);
            errorLayout.setVisibility(View.GONE);
            // URLs with either decoded prefix load inside the WebView. Anything else goes to
            // startActivity with the decoded action.
            if (url.startsWith(StringDecoder.decode(new byte[]{}, 208))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, 247))) {
                // 返回false以允许WebView加载页面
                return false;
            } else {
                // 其它协议交给外部应用处理
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 28), uri);
                    startActivity(intent);
                    return true; // 已交给外部应用
                } catch (Exception e) {
                    // If no activity can take the URI, returning false lets the WebView try to
                    // load it itself.
                    return false; // 跳转失败
                }
            }
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        @Override
        public void onReceivedSslError(
                WebView view, SslErrorHandler handler,
                SslError error) {
            Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 221),
                    StringDecoder.decode(new byte[]{}, 30) + error.getPrimaryError());
        }

        /**
         * Deprecated overload. It sets errorState, hides the spinner, issues two loads and shows
         * errorLayout.
         */
        @Override
        public void onReceivedError(
                WebView view, int errorCode, String description, String failingUrl) {
            Logger2.debugTagged(Decryptor.decrypt(new byte[]{}, 112),
                    Decryptor.decrypt(new byte[]{}, 190) + description);
            Logger2.debugTagged(Decryptor.decrypt(new byte[]{}, 210),
                    Decryptor.decrypt(new byte[]{}, 177) + failingUrl);
            errorState = 1;
            if (null != loadingView) {
                loadingView.setVisibility(View.GONE);
            }
            if (null != view) {
                // If these loads start a new page, onPageStarted hides errorLayout again and
                // onPageFinished re-shows it because errorState is 1.
                view.loadUrl(Decryptor.decrypt(new byte[]{}, 61));
                webView.loadUrl(Decryptor.decrypt(new byte[]{}, 63)
                        + StringDecoder.decode(new byte[]{}, 77));
            }
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(
                WebView view, WebResourceRequest request, WebResourceError error) {
            if (error != null) {
                Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 74),
                        Decryptor.decrypt(new byte[]{}, 3) + error.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, 233) + error.getDescription());
            }
            if (request != null) {
                Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 178),
                        Decryptor.decrypt(new byte[]{}, 192) + request.getUrl());
                Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 4),
                        Decryptor.decrypt(new byte[]{}, 216) + request.getMethod());
                // Logs each request header as a key and value line.
                for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                    Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 220),
                            Decryptor.decrypt(new byte[]{}, 60) + entry.getKey()
                                    + StringDecoder.decode(new byte[]{}, 91) + entry.getValue());
                }
            }
        }

        /**
         * HTTP error responses are only logged and do not set errorState, so the server's error
         * page is displayed as loaded.
         */
        @Override
        public void onReceivedHttpError(
                WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Logger2.debugTagged(Decryptor.decrypt(new byte[]{}, 9),
                    Decryptor.decrypt(new byte[]{}, 208));
            if (errorResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final int statusCode = errorResponse.getStatusCode();
                Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 184),
                        StringDecoder.decode(new byte[]{}, 245) + statusCode);
                Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 134),
                        Decryptor.decrypt(new byte[]{}, 174) + errorResponse.getReasonPhrase());
            }
            if (request != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 240),
                            StringDecoder.decode(new byte[]{}, 23) +
                                    request.getUrl());
                }
            }

            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 86),
                    Decryptor.decrypt(new byte[]{}, 163));
            // Each new page start clears the error overlay and shows the spinner. onPageFinished
            // undoes the spinner.
            errorLayout.setVisibility(View.GONE);
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The spinner is hidden whether the load succeeded or failed; only errorState decides
            // if the overlay returns.
            Logger2.debugTagged(Decryptor.decrypt(new byte[]{}, 132),
                    Decryptor.decrypt(new byte[]{}, 192));
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // 加载出错时显示错误页面
            if (errorState == 1 && errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * DownloadListener implementation for handling file downloads
     */
    private class DownloadListenerImpl implements DownloadListener {
        /**
         * Overwritten on every download start. If a second download begins while the dialog is
         * open, confirming downloads only the latest URL.
         */
        public String pendingUrl; // 待下载URL
        /**
         * Non-null while a confirmation dialog is up, which keeps further downloads from stacking
         * dialogs. Each button resets it.
         */
        public Dialog confirmDialog; // 确认对话框引用

        /**
         * Every download goes through confirmation. User agent, content disposition, MIME type and
         * length are ignored.
         */
        @Override
        public void onDownloadStart(
                String url, String userAgent, String contentDisposition,
                String mimetype, long contentLength) {
            confirmDownload(url);

        }

        /**
         * 开始下载
         */
        private void downloadFile(String url) {
            // Only url and subtitle from this ParcelInfo feed the task. The subtitle is chosen by
            // locale and becomes the task name.
            ParcelInfo bgInfo = new ParcelInfo();
            bgInfo.level = 0;
            bgInfo.flags = 0;
            bgInfo.priority = 1;
            bgInfo.subtitle = getResources().getConfiguration().locale.getLanguage()
                    .equalsIgnoreCase(Decryptor.decrypt(new byte[]{}, 193))
                    ? Decryptor.decrypt(new byte[]{}, 213)
                    : Decryptor.decrypt(new byte[]{}, 99);
            bgInfo.url = url;
            bgInfo.visible = 0;
            DownloadManager2 bgDownloadManager = DownloadManager2.getInstance(
                    WebViewActivity.this);
            DownloadManager2.DownloadTask2 task2 = new DownloadManager2.DownloadTask2(
                    bgInfo.url);
            // The tag gets a millisecond timestamp, so downloads started in different milliseconds
            // get distinct tags.
            task2.setName(bgInfo.subtitle).setTag(
                    Decryptor.decrypt(new byte[]{}, 218) + System.currentTimeMillis());
            bgDownloadManager.start(task2);
        }

        /**
         * Saves the URL first, so the positive button reads the newest pendingUrl even when the
         * dialog already exists.
         */
        private void confirmDownload(String url) {
            // 保存待下载URL
            pendingUrl = url;
            // 创建确认对话框（若不存在）
            if (confirmDialog == null) {
                String titleString = StringDecoder.decode(new byte[]{}, 110);
                String contentString = StringDecoder.decode(new byte[]{}, 7);
                String okString = StringDecoder.decode(new byte[]{}, 150);
                String cancelString = Decryptor.decrypt(new byte[]{}, 157);
                String currentLanguage = getResources().getConfiguration().locale.getLanguage();
                if (!currentLanguage.equalsIgnoreCase(Decryptor.decrypt(new byte[]{}, 206))) {
                    titleString = Decryptor.decrypt(new byte[]{}, 30);
                    contentString = StringDecoder.decode(new byte[]{}, 191);
                    okString = Decryptor.decrypt(new byte[]{}, 52);
                    cancelString = Decryptor.decrypt(new byte[]{}, 152);
                }
                // 创建并显示确认对话框
                confirmDialog = new AlertDialog.Builder(WebViewActivity.this).setTitle(
                        titleString).setMessage(contentString).setPositiveButton(
                        okString, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(pendingUrl); // 执行下载
                                confirmDialog = null; // 重置对话框变量
                            }
                        }).setNegativeButton(cancelString,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 仅关闭对话框
                                        confirmDialog = null; // 重置对话框变量
                                    }
                                }).show();
                // 防止外部点击关闭对话框
                confirmDialog.setCanceledOnTouchOutside(false);
            }

        }
    }

    // 供网页JS调用的接口
    public final class JsBridge {
        public void onJsMessage(String msg) {
        }

        /**
         * Bridge methods run on a WebView background thread. Failures while parsing or starting
         * the intent are swallowed.
         */
        @JavascriptInterface
        public void openWeb(String url) {
            String action = Decryptor.decrypt(new byte[]{}, 91);
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(action, uri);
                startActivity(intent);
            } catch (Exception e) {

            }
        }

        /**
         * Only records RESULT_JUMP and the URL. The screen stays open until goback, back or a
         * close button finishes it.
         */
        @JavascriptInterface
        public void jumpTo(String url) {
            Intent value = new Intent();
            value.putExtra(StringDecoder.decode(new byte[]{}, 243), url);
            // 设置跳转回调为RESULT_JUMP
            setResult(RESULT_JUMP, value);
        }

        /**
         * Only records RESULT_REWARD with the page's data. A later setResult call, such as jumpTo,
         * replaces it before finishing.
         */
        @JavascriptInterface
        public void giveReward(String jsData) {
            Intent value = new Intent();
            value.putExtra(StringDecoder.decode(new byte[]{}, 254), jsData);
            // 奖励RESULT_REWARD
            setResult(RESULT_REWARD, value);
        }

        /**
         * Closes the screen with whichever result the page set last.
         */
        @JavascriptInterface
        public void goback() {
            onBackPressed();
        }
    }

}
