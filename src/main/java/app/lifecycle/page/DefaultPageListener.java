package app.lifecycle.page;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;

/**
 * 默认页面状态监听器
 * 提供广告页面生命周期事件的默认实现，可根据需要重写特定方法
 *
 * @see BaseStateManager
 */
public abstract class DefaultPageListener extends BaseStateManager {

    /**
     * 进入广告页面时调用此方法
     * 默认实现为空，子类可根据需要重写
     *
     * @param adSlot 广告槽参数对象
     */
    public void onEnterPage(AdSlot2 adSlot) {
    }

    /**
     * 离开广告页面时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onLeavePage(AdSlot2 adSlot);

    /**
     * 页面恢复时调用此方法
     * 默认实现为空，子类可根据需要重写
     *
     * @param adSlot 广告槽参数对象
     */
    public void onResumePage(AdSlot2 adSlot) {
    }

    /**
     * 页面暂停时调用此方法
     * 默认实现为空，子类可根据需要重写
     *
     * @param adSlot 广告槽参数对象
     */
    public void onPausePage(AdSlot2 adSlot) {
    }

    /**
     * 页面停止时调用此方法
     * 默认实现为空，子类可根据需要重写
     *
     * @param adSlot 广告槽参数对象
     */
    public void onStopPage(AdSlot2 adSlot) {
    }

    /**
     * 页面跳转时调用此方法
     * 默认实现为空，子类可根据需要重写
     *
     * @param adSlot 广告槽参数对象
     * @param needResult 结果数据对象
     */
    public void onNavigate(AdSlot2 adSlot, ActivityBridge needResult) {
    }

    /**
     * 页面销毁时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onDestroyPage(AdSlot2 adSlot);

    /**
     * 回收时调用此方法
     * 默认实现为空，子类可根据需要重写
     *
     * @param adSlot 广告槽参数对象
     */
    public void onRecycle(AdSlot2 adSlot) {
    }
}
