package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 反欺诈处理器：接收 JS 层传入的反欺诈验证信息，更新 PresenterContext 的 fraudStatus 和 fraudCode
 */
public final class FraudVerifyHandler implements WebViewHandler {

    /**
     * PresenterContext 弱引用：用于写入验证结果
     */
    private WeakReference<RewardPresenterContext> pageRef;

    /**
     * 构造函数：初始化反欺诈处理器
     * @param pageRef PresenterContext 弱引用
     */
    public FraudVerifyHandler(WeakReference<RewardPresenterContext> pageRef) {
        this.pageRef = pageRef;
    }

    /**
     * 处理 JS 反欺诈验证结果
     *
     * @param params JS 回调参数（JSON 字符串）
     * @param callback JS 回调接口
     *
     * <p>处理流程：</p>
     * 1. 从弱引用获取 PresenterContext 实例
     * 2. 解析 JSON 参数 → FraudVerifyData
     * 3. isFraud() 为 true 时 fraudStatus=3，否则为 2
     * 4. fraudCode 设为 getCode() 的值
     * 解析失败或对象为空引发的异常均只记录日志
     */
    @Override
    public final void invoke(String params, @NonNull ResponseCallback callback) {
        // 步骤1：从弱引用获取 PresenterContext 实例
        RewardPresenterContext presenterContext = null;
        if (pageRef != null) {
            presenterContext = pageRef.get();
        }

        // 步骤2：解析 JS 反欺诈数据
        try {
            JSONObject jsonObject = new JSONObject(params);
            FraudVerifyData fraudData = new FraudVerifyData();
            fraudData.parseJson(jsonObject);
            // 步骤3：更新欺诈状态到 PresenterContext
            RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo = fraudData.fraudInfo;
            presenterContext.fraudStatus = fraudInfo.isFraud() ? 3 : 2;
            presenterContext.fraudCode = fraudInfo.getCode();
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 216);
    }

    /**
     * 销毁 Handler（空实现）
     */
    @Override
    public final void onDestroy() {

    }

    /**
     * 反欺诈数据模型
     */
    @KsJson
    public static class FraudVerifyData extends JsonModel {

        /**
         * 欺诈验证结果信息（嵌套对象）
         */
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }
}
