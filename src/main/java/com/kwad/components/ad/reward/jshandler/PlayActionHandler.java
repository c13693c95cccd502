package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto2.Decryptor;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.util.AdActionReporter;
import com.kwad.components.core.webview.jshandler.JsHandlerShow;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * JS 行为处理器：满足条件的行为事件在 1.5 秒后通知 RewardPresenterContext，其余交由父类处理
 *
 * <p>处理条件：</p>
 * - actionType 为 140
 * - 配置开关开启
 * - 事件数据中指定字段值为 18
 * - PresenterContext 仍然存在
 */
public final class PlayActionHandler extends JsHandlerShow {
    /**
     * PresenterContext 弱引用
     */
    private WeakReference<RewardPresenterContext> pageRef;

    /**
     * 构造时传入的 sessionId，延迟回调时传给 PresenterContext
     */
    private String sessionId;

    /**
     * 构造时传入的播放时长，PresenterContext 不可用时用于 fillAdLog
     */
    private long fallbackDuration = -1;

    /**
     * 构造函数
     * @param page PresenterContext 引用（可为空）
     * @param sessionId sessionId
     * @param fallbackDuration 备用播放时长（用于 fillAdLog）
     * @param presenter WebCardPresenter 实例
     */
    public PlayActionHandler(RewardPresenterContext page, String sessionId, long fallbackDuration,
                             WebCardPresenter presenter) {
        super(presenter);
        this.sessionId = sessionId;
        this.fallbackDuration = fallbackDuration;
        if (page != null) {
            // 持有一个弱引用
            pageRef = new WeakReference<>(page);
        }
    }

    /**
     * 判断事件数据中指定字段的值是否为 18
     * @param jsonData 事件 JSON 数据
     * @return 解析失败时返回 false
     */
    private static boolean isPlayEvent(String jsonData) {

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 142)) == 18) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;

    }

    /**
     * 获取 sessionId（静态 Getter）
     * @param handler 持有 sessionId 的 Handler 实例
     * @return sessionId
     */
    public static String getSessionId(PlayActionHandler handler) {
        return handler.sessionId;
    }

    /**
     * 显示回调：交由 AdActionReporter 上报
     * @param isNeedLog 是否需要上报日志
     * @param adTemplate 广告模板
     * @param object 额外信息（未使用，上报时传 null）
     */
    @Override
    public final void onShow(boolean isNeedLog, AdTemplate adTemplate,
                             @Nullable JSONObject object,
                             @Nullable AdLogBuilder adLogBuilder) {
        AdActionReporter.report(isNeedLog, adTemplate, null, adLogBuilder);
    }

    /**
     * 判断是否由本类处理，是则延迟 1.5 秒通知 PresenterContext
     * @param actionInfo JS 行为信息
     * @return true 表示已处理
     */
    private boolean handleAction(final JsHandlerShow.ActionInfo actionInfo) {
        if (actionInfo.getActionType() != 140 || !HostKeywordProvider.isPlayActionEnabled()) {
            return false;
        }
        if (!isPlayEvent(actionInfo.getResponseJson())) {
            return false;
        }
        // 检查 PresenterContext 是否有效
        if (pageRef == null || pageRef.get() == null) {
            return false;
        }
        final RewardPresenterContext page = pageRef.get();
        ThreadUtils.runOnUiThreadDelay(new BackgroundTask() {
            @Override
            public final void doTask() {
                page.onPlayAction(getSessionId(PlayActionHandler.this));
            }
        }, 1500);
        return true;
    }

    /**
     * 处理行为事件：本类未处理的交由父类处理
     * @param actionInfo JS 行为信息
     */
    @Override
    public final void onAction(@NonNull ActionInfo actionInfo) {
        if (!handleAction(actionInfo)) {
            super.onAction(actionInfo);
        }
    }

    @Override
    public final void fillAdLog(@NonNull AdLogBuilder adLogBuilder) {
        super.fillAdLog(adLogBuilder);
        if (pageRef != null && pageRef.get() != null) {
            adLogBuilder.setTimestamp(pageRef.get().playInfo.getPlayDuration());
        } else if (fallbackDuration > 0) {
            // PresenterContext 不可用时，使用构造时传入的播放时长
            adLogBuilder.setTimestamp(fallbackDuration);
        }
    }
}
