/*
 * Bridges a JS call to one of two reward-page actions. invoke parses the JSON argument into
 * LaunchData, and openPage branches on its playable flag. When the flag is set, it asks
 * RewardFlowHelper to close the reward flow after a delay, using the stored presenter context.
 * Otherwise it opens the ad web page through AdWebViewActivityProxy with the stored context and ad
 * template. All three fields are set in the constructor and cleared in onDestroy, so invoke relies
 * on being called between the two.
 */
package com.kwad.components.ad.reward.jshandler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.RewardFlowHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * JS 页面处理器：根据 JS 参数调用 RewardFlowHelper 或打开广告落地页
 *
 * <p>处理方式：</p>
 * 1. playable=true：调用 RewardFlowHelper.closeRewardAfterDelay
 * 2. playable=false：使用 AdWebViewActivityProxy 打开落地页
 */
public final class LaunchPageHandler implements WebViewHandler {
    /**
     * 广告模板数据：用于打开广告落地页
     */
    private AdTemplate mAdTemplate;

    /**
     * 上下文：用于打开落地页
     */
    private Context mContext;

    /**
     * PresenterContext：传给 RewardFlowHelper
     */
    private RewardPresenterContext presenter;

    /**
     * 构造函数：初始化页面处理器
     * @param context 上下文
     * @param page PresenterContext 引用
     */
    public LaunchPageHandler(final Context context, final RewardPresenterContext page) {
        mContext = context;
        // The ad template is read from the presenter context once, here, so a later reassignment
        // of page.mAdTemplate is not seen by this handler.
        mAdTemplate = page.mAdTemplate;
        presenter = page;
    }

    /**
     * 处理 JS 回调：解析参数并调用 openPage
     *
     * @param jsonParams JS 回调参数（JSON 字符串）
     * @param responseCallback JS 回调接口
     */
    @Override
    public final void invoke(String jsonParams, @NonNull ResponseCallback responseCallback) {
        // Any exception, from malformed JSON or from inside openPage, is caught below and only
        // logged, and nothing is ever sent back through responseCallback.
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            LaunchData launchData = new LaunchData();
            launchData.parseJson(jsonObject);
            openPage(launchData);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    final public String getKey() {
        return StringDecoder.decode(new byte[]{}, 154);

    }

    /**
     * 销毁处理器：清理资源引用
     */
    @Override
    final public void onDestroy() {
        presenter = null;
        mContext = null;
        mAdTemplate = null;
    }

    /**
     * 根据 playable 标志决定处理方式
     * @param launchData 页面数据
     */
    private void openPage(LaunchData launchData) {
        if (launchData.playable) {
            RewardFlowHelper.closeRewardAfterDelay(presenter);
        } else {
            AdWebViewActivityProxy.launch(this.mContext, mAdTemplate);
        }
    }

    /**
     * 页面数据模型：包含 playable 标志
     */
    @KsJson
    public static class LaunchData extends JsonModel {
        public boolean playable;
    }

}
