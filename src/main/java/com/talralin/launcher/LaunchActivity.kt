/*
 * Reads three string extras from the launching intent into mode, path and argument, then queues
 * two tasks and drains them on the activity's lifecycle scope. The first task stays suspended
 * until an ad or content flow chosen by mode reports back. It resumes at once for any other mode.
 * The second task asks ConfigLoader for a value matching path and argument. If that value is not
 * empty, it finishes this activity and navigates to the value as a route. ResultConsumer carries
 * content callbacks back into the first task's continuation.
 */
package com.talralin.launcher

import ads.ui.splash.AdFragment
import app.analytics.EventKeys
import app.base.support.ViewCacheActivity
import app.cache2.AnalyticsBridge
import app.content.launch.ContentLauncher
import app.crash.WindowStyler
import app.events.Callback2
import app.log.Logger2
import app.navigation.ext.NavigationContext
import app.request.state.DialogResultCode
import app.route.LaunchMode
import app.router.NavigationRouter
import app.crypto2.Decryptor
import app.config2.ConfigLoader
import androidx.lifecycle.lifecycleScope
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

        // A missing extra becomes an empty string, so an absent mode falls through to the else
        // branch below and the first task ends immediately.
        val ms = intent.getStringExtra(ByteTextDecoder.decode(byteArrayOf(), 199)) ?: ""

        mode = ms

        val ps = intent.getStringExtra(ByteTextDecoder.decode(byteArrayOf(), 136)) ?: ""

        path = ps

        val ags = intent.getStringExtra(ByteTextDecoder.decode(byteArrayOf(), 202)) ?: ""

        argument = ags

        WindowStyler.makeStatusBarTransparent(window)

        // 任务队列
        val scope = this@LaunchActivity.lifecycleScope

        val launchQueue = TaskQueue.create()

        val createAdTask = object : TaskQueue.QueuedTask() {

            override suspend fun run(): Boolean {
                // run cannot return until resumer is resumed, so a flow that never reports back
                // leaves this task suspended.
                return suspendCoroutine { cxy ->
                    val resumer = TaskQueue.OnceContinuation(cxy)
                    when (mode) {
                        LaunchMode.AD.key() -> {
                            // Any emitted ad result resumes with true, and the emitted value
                            // itself is ignored.
                            AdFragment.newInstance().observeAdResult(supportFragmentManager).subscribeBy { _ ->
                                resumer.resume(true)
                            }
                        }

                        LaunchMode.CONTENT.key() -> {
                            val ket = Decryptor.decrypt2(byteArrayOf(), 119)
                            // Passing resumer into ResultConsumer lets the content flow end this
                            // task through its callbacks.
                            ContentLauncher.launchDefault(this@LaunchActivity, ket, ResultConsumer(resumer))
                        }

                        else -> resumer.resume(true)
                    }
                }
            }

        }

        launchQueue.enqueue(createAdTask)

        val pathTask = object : TaskQueue.QueuedTask() {

            override suspend fun run(): Boolean {
                // run returns false whatever the lookup produces, and nothing happens here when
                // the value is empty.
                ConfigLoader.getInstance().matchValue(path, argument) { value ->
                    if (value.isNotEmpty()) {
                        FragmentCache.getInstance().put(ByteTextDecoder.decode(byteArrayOf(), 23), true)
                        val n = NavigationContext(this@LaunchActivity)
                        val postcard = n.navigator.build(value)
                        // This activity is finished first, then the postcard navigates using the
                        // NavigationContext's baseContext.
                        finish()
                        postcard.navigation(n.baseContext)
                    }
                }
                return false
            }

        }

        launchQueue.enqueue(pathTask)

        // lifecycleScope is cancelled when the activity is destroyed, which also stops a drain
        // still waiting on a task.
        scope.launch {
            launchQueue.drain()
        }

    }

    companion object {
        private fun logger(): Logger2.Tagged =
            Logger2.tag(Decryptor.decrypt2(byteArrayOf(), 151))
    }

    /**
     * Turns content dialog results into analytics events or into resuming the first task's
     * continuation.
     */
    private  class ResultConsumer(private val cxy: Continuation<Boolean>) : Callback2<DialogResultCode> {

        override fun accept(t: DialogResultCode) {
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

                // Only CLOSED and FAILED resume the task, both with true. SHOWN and CLICKED just
                // record analytics and leave it suspended, and any other value is ignored.
                DialogResultCode.CLOSED, DialogResultCode.FAILED -> {
                    cxy.resume(true)
                }

                else -> return
            }
        }
    }
}
