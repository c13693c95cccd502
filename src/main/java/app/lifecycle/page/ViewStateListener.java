package app.lifecycle.page;

import ad.base.AdSlot2;

/**
 * 视图状态监听器抽象类
 * 管理广告页面的生命周期事件，包括进入、停止和销毁页面
 *
 * @see BaseStateManager
 */
public abstract class ViewStateListener extends BaseStateManager {

    /**
     * 进入广告页面时调用此方法
     *
     * @param adSlot 广告槽参数对象
     */
    public abstract void onEnterPage(AdSlot2 adSlot);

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
