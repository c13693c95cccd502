/*
 * ARouter service that loads a page by index with its ConfigState and warms up. fetchPage takes a
 * Continuation and returns Object, which is how a Kotlin suspend function looks from Java.
 */
package app.web.module.webview.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.config.ConfigState;
import app.web.module.config.model.WebClient;

public interface WebViewProvider extends IProvider {

    void loadPage(int pageIndex, ConfigState page);

    Object fetchPage(WebClient webClient, Continuation<? super ConfigState> continuation);

    void warmUp();
}
