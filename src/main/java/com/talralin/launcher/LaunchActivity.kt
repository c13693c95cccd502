package com.talralin.launcher

import ads.ui.splash.AdFragment
import app.analytics.EventKeys
import app.base.support.ViewCacheActivity
import app.cache2.AnalyticsBridge
import app.content.launch.ContentLauncher
import app.crash.WindowStyler
import app.events.AppHolder
import app.log.Logger2
import app.navigation.ext.NavigationContext
import app.request.state.DialogResultCode
import app.route.LaunchMode
import app.route.RouteResolver
import app.router.NavigationRouter
import app.crypto2.Decryptor
import app.tasks.queue.FragmentCache
import app.tasks.queue.TaskQueue
import com.secure.text.ByteTextDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class LaunchActivity : ViewCacheActivity() {

    /**
     * 事件类型
     * */
    @JvmField
    var mode = ""

    /**
     * 路由路径
     * */
    @JvmField
    var path = ""

    /**
     * 参数
     * */
    @JvmField
    var argument = ""

    override fun setupContent() {

        NavigationRouter.listener().attach(this)

        val ms = intent.getStringExtra(ByteTextDecoder.decode(byteArrayOf(), 199)) ?: ""

        mode = ms

        val ps = intent.getStringExtra(ByteTextDecoder.decode(byteArrayOf(), 136)) ?: ""

        path = ps

        val ags = intent.getStringExtra(ByteTextDecoder.decode(byteArrayOf(), 202)) ?: ""

        argument = ags

        WindowStyler.styleWindow(window)

        // 任务队列
        val scope = this@LaunchActivity.activityScope()

        val launchQueue = TaskQueue.create()

        val createAdTask = object : TaskQueue.QueuedTask {

            override suspend fun execute(): Boolean {
                return suspendCoroutine { cxy ->
                    val resumer = TaskQueue.TaskContinuation(cxy)
                    when (mode) {
                        LaunchMode.AD.key() -> {
                            AdFragment.newInstance().showIn(supportFragmentManager).subscribeBy { _ ->
                                resumer.resume(true)
                            }
                        }

                        LaunchMode.CONTENT.key() -> {
                            val ket = Decryptor.decrypt2(byteArrayOf(), 119)
                            ContentLauncher.launch(this@LaunchActivity, ket, ResultConsumer(resumer))
                        }

                        else -> resumer.resume(true)
                    }
                }
            }

        }

        launchQueue.enqueue(createAdTask)

        val pathTask = object : TaskQueue.QueuedTask {

            override suspend fun execute(): Boolean {
                RouteResolver.getInstance().resolve(path, argument) { value ->
                    if (value.isNotEmpty()) {
                        FragmentCache.getInstance().put(ByteTextDecoder.decode(byteArrayOf(), 23), true)
                        val n = NavigationContext(this@LaunchActivity)
                        val postcard = n.router().build(value)
                        finish()
                        postcard.navigation(n.baseContext)
                    }
                }
                return false
            }

        }

        launchQueue.enqueue(pathTask)

        scope.launch {
            launchQueue.drain()
        }

    }

    companion object {
        private fun logger(): Logger2.Tagged =
            Logger2.tag(Decryptor.decrypt2(byteArrayOf(), 151))
    }

    private  class ResultConsumer(private val cxy: Continuation<Boolean>) : AppHolder {

        override fun accept(t: Any?) {
            handleResult(t as DialogResultCode?)
        }

        private fun handleResult(rst: DialogResultCode?) {
            when (rst) {
                DialogResultCode.SHOWN -> {
                    AnalyticsBridge.track(EventKeys.contentShown())
                }

                DialogResultCode.CLICKED -> {
                    AnalyticsBridge.track(EventKeys.contentClicked())
                }

                DialogResultCode.CLOSED, DialogResultCode.FAILED -> {
                    cxy.resume(true)
                }

                else -> return
            }
        }
    }
}
