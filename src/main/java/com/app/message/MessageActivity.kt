/*
 * Shows a message screen built from the launching intent's extras. onCreate puts the text, text
 * colour and background colour into the bound views and makes the image view act as back. On first
 * creation it asks the router for a fragment matching the message-type extra. It shows that
 * fragment through AppActivityManager, or leaves through popBackOrFinish when none comes back. Two
 * private helpers register ActionDispatcher callbacks with EventRelayHub that run a given function
 * when a LoadRequest is paused or fails.
 */
package com.app.message

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.actions.dispatch.listener.ActionDispatcher
import app.activitystate.AppActivityManager
import app.binding.layout.bindings.views.FragmentLayoutBinding
import app.crypto2.Decryptor
import app.event.relay.EventRelayHub
import app.livedata.BaseBindingActivity
import app.livedata.CoroutineViewModel
import app.request.state.LoadRequest
import app.ui.binding.secondary.BindingMarker
import app.core.FragmentRouter.createFragment as findFragment
import com.qq.e.base.IBase
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

class MessageActivity : BaseBindingActivity<FragmentLayoutBinding, CoroutineViewModel>(), IBase,
    BindingMarker {
    companion object {
        @JvmField
        val keyPrimary = Decryptor.decrypt2(byteArrayOf(), 63)
        @JvmField
        val keySecondary = Decryptor.decrypt2(byteArrayOf(), 166)
        @JvmField
        val keyTertiary = StringDecoder.decode(byteArrayOf(), 246)
        @JvmField
        val keyQuaternary = Decryptor.decrypt2(byteArrayOf(), 197)
        @JvmField
        val keyQuinary = StringDecoder.decode(byteArrayOf(), 98)
    }

    /**
     * When back-stack entries exist, pops the top one so the activity stays open on the previous
     * fragment; with an empty stack it finishes the activity.
     */
    private fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Registers an ActionDispatcher with EventRelayHub for this activity; after the base handling
     * of a paused or failed LoadRequest it calls function, so the caller's action runs on either
     * outcome.
     */
    private fun addFragmentListener(function: () -> Unit) {
        EventRelayHub.getInstanceLazy().registerAll(this,
            Decryptor.decrypt2(byteArrayOf(), 117),
            object : ActionDispatcher() {
                override fun onTaskPaused(task: LoadRequest) {
                    super.onTaskPaused(task)
                    function()
                }

                override fun onTaskFailed(task: LoadRequest) {
                    super.onTaskFailed(task)
                    function()
                }
            }
        )
    }

    /**
     * Same registration as addFragmentListener, under a different key.
     */
    private fun addLifecycleListener(function: () -> Unit) {
        EventRelayHub.getInstanceLazy().registerAll(this,
            StringDecoder.decode(byteArrayOf(), 244),
            object : ActionDispatcher() {
                override fun onTaskPaused(task: LoadRequest) {
                    super.onTaskPaused(task)
                    function()
                }

                override fun onTaskFailed(task: LoadRequest) {
                    super.onTaskFailed(task)
                    function()
                }
            }
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Qualified super picks BaseBindingActivity's onCreate among the activity's supertypes.
        super<BaseBindingActivity>.onCreate(savedInstanceState)
        //设置页面内容
        binding.textView.text = intent.extras?.getString(StringDecoder.decode(byteArrayOf(), 125), "") ?: ""
        //设置文本颜色
        intent.extras?.getInt(StringDecoder.decode(byteArrayOf(), 73), -1)?.let {
            // The same colour tints the image view so the icon matches the text.
            binding.textView.setTextColor(it)
            binding.imageView.imageTintList = ColorStateList.valueOf(it)
        }
        //设置背景颜色
        intent.extras?.getInt(Decryptor.decrypt2(byteArrayOf(), 110), getColor(R.color.message_background))?.let {
            // The colour goes on the first child of the content frame, the root of the activity's
            // layout, not on the frame itself; the as? cast skips this when the content view is
            // not a ViewGroup.
            findViewById<View>(android.R.id.content).let { decorView ->
                val contentView = (decorView as? ViewGroup)?.getChildAt(0)
                contentView?.setBackgroundColor(it)
            }

        }
        // Tapping the image behaves like the back button.
        binding.imageView.setOnClickListener { onBackPressed() }

        // Runs only on first creation; after recreation the fragment manager restores the shown
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            // The message-type extra is required; without it, !! throws and onCreate fails.
            val messageType = intent.getStringExtra(Decryptor.decrypt2(byteArrayOf(), 17))!!
            var f = findFragment(this, messageType)
            if (f != null) {
                AppActivityManager.showFragment(this, f)
            } else {
                // No fragment exists for this type, so nothing is shown and the screen is left.
                popBackOrFinish()
            }
        }
    }
}
