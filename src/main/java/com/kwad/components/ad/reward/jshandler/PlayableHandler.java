/*
 * Relays status changes from the presenter's PlayableController to JS. The constructor registers
 * this handler as a status listener, each onStatusChanged forwards the JsResultInfo unchanged
 * through sendData, and onDestroy unregisters it.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto2.Decryptor;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.JsHandlerStatus;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaBaseHandler;

/**
 * 试玩状态处理器：把 PlayableController 的状态事件转发给 JS 层
 *
 * <p>注意事项：</p>
 * - 构造时如果 PlayableController 为空，不注册监听器
 * - onDestroy 时移除监听器
 */
public final class PlayableHandler extends TachikomaBaseHandler implements JsHandlerStatus.StatusListener {

    /**
     * 试玩控制器引用
     */
    @Nullable
    private PlayableController playable;

    /**
     * 构造函数：初始化处理器并注册状态监听器
     * @param page Presenter 上下文（包含试玩控制器引用）
     */
    public PlayableHandler(RewardPresenterContext page) {
        // The controller is taken from the presenter context once, at construction. If it is null,
        // no listener is registered and onDestroy has nothing to remove.
        this.playable = page.playable;
        // 如果存在试玩控制器，注册状态监听器
        if (playable != null) {
            playable.addStatusListener(this);
        }
    }

    /**
     * 状态变化回调：转发给 JS 层
     * @param jsResultInfo 状态数据
     */
    @Override
    public final void onStatusChanged(JsHandlerStatus.JsResultInfo jsResultInfo) {
        sendData(jsResultInfo);
    }

    @NonNull
    @Override
    final public String getKey() {
        return Decryptor.decrypt2(new byte[]{},
                209);
    }

    /**
     * Handler 销毁回调：移除监听器并清理引用
     */
    @Override
    final public void onDestroy() {
        super.onDestroy();
        if (playable != null) {
            // Unregistering before dropping the reference stops the controller from calling
            // onStatusChanged on a destroyed handler. Nulling the field makes a repeated onDestroy
            // skip removal.
            playable.removeStatusListener(this);
            playable = null;
        }
    }
}
