package app.lifecycle.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ad.base.AdManager2;
import ads.plugin.ActivityLifecycle;

/**
 * 应用生命周期实现类
 *
 * 实现 ActivityLifecycle 接口，将应用和 Activity 的生命周期事件转发给广告管理器
 */
@ServiceImpl
public class AppLifecycleImpl implements ActivityLifecycle {

    /**
     * 初始化广告管理器
     *
     * @param context 上下文对象
     */
    @Override
    public void init(Context context) {
        AdManager2.getInstance().init();
    }

    /**
     * 转发 Application 创建事件
     *
     * @param app Application 实例
     */
    @Override
    public void attachApplication(Application app) {
        AdManager2.getInstance().applicationOnCreate(app);
    }

    /**
     * 转发 Activity 恢复事件
     *
     * @param activity Activity 实例
     */
    @Override
    public void onActivityResumed(Activity activity) {
        AdManager2.getInstance().activityOnResume(activity);
    }

    /**
     * 转发 Activity 创建事件
     *
     * @param activity Activity 实例
     */
    @Override
    public void onActivityPaused(Activity activity) {
        AdManager2.getInstance().activityOnCreate(activity);
    }

    /**
     * 转发 Application 附加基础上下文事件
     *
     * @param app     Application 实例
     * @param context 上下文对象
     */
    @Override
    public void setup(Application app, Context context) {
        AdManager2.getInstance().applicationAttachBaseContext(app,context);
    }

    /**
     * 转发 Activity 暂停事件
     *
     * @param activity Activity 实例
     */
    @Override
    public void onActivityStopped(Activity activity) {
        AdManager2.getInstance().activityOnPause(activity);
    }

    /**
     * 获取广告管理器实例
     */
    @Override
    public void onLowMemory() {
        AdManager2.getInstance();
    }

    /**
     * 转发 Activity 销毁事件
     *
     * @param activity Activity 实例
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        AdManager2.getInstance().activityOnDestory(activity);
    }
}
