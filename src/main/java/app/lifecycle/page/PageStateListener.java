package app.lifecycle.page;

import ad.base.AdSlot2;

/**
 * 页面状态管理器抽象类
 * 管理广告页面的生命周期事件，包括进入、恢复、暂停、停止、销毁和离开页面
 *
 * @see BaseStateManager
 */
public abstract class PageStateListener extends BaseStateManager {

    /**
     * 进入广告页面时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onEnterPage(AdSlot2 adSlot);

    /**
     * 离开广告页面时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onLeavePage(AdSlot2 adSlot);

    /**
     * 页面恢复时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onResumePage(AdSlot2 adSlot);

    /**
     * 页面暂停时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onPausePage(AdSlot2 adSlot);

    /**
     * 页面停止时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onStopPage(AdSlot2 adSlot);

    /**
     * 页面销毁时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onDestroyPage(AdSlot2 adSlot);
}
