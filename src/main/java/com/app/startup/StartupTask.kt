/*
 * Runs in every process, because isMainProcess is never checked. init stores the Application in
 * ApplicationHolder, then gives the instance from EventRelayHub.getInstanceLazy a newly created
 * RequestLauncher as its delegate. The other callbacks do nothing.
 */
package com.app.startup

import android.app.Application
import android.content.Context
import app.event.relay.EventRelayHub
import app.sdk.core.info.module.AppModule
import app.databinding6.RequestLauncher
import ads.lifecycle.banner.ApplicationHolder

/**
 * App启动任务 — 应用在进程启动时执行的初始化任务
 */
class StartupTask : AppModule {

    override fun init(application: Application, isMainProcess: Boolean) {
        // 初始化应用上下文持有者
        ApplicationHolder.init(application)

        // 设置事件协调器的委托对象
        EventRelayHub.getInstanceLazy()
            .setDelegate(RequestLauncher())
    }

    override fun getPriority(): Int = 1

    override fun onTerminate(application: Application) {}

    override fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onLowMemory(application: Application) {}
}
