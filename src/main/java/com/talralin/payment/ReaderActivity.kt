/*
 * Loads and shows content for a URL inside a full-screen activity started through the companion's
 * startActivity. That method stores the caller's callback in a static map keyed by URL, then
 * passes the parameters as an intent extra. On start, initData reads the parameters back, takes
 * and removes the callback for that URL, and hands the URL, the content frame and a RenderCallback
 * to AdManager. Load events are forwarded to the callback, except CLOSED and FAILED, which are
 * stored and finish the activity. onDestroy then delivers one final result, building a CLOSED
 * result when none was stored.
 */
package com.talralin.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ad.loader.AdManager
import app.ads.container.ViewGroupContainer
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import app.logging.core.log as logMessage
import app.ui.binding.layout.FrameProgressBinding
import app.events.Callback2
import app.ui.base2.HomeActivity
import app.ui.base.binding.BaseBindingActivity
import app.logging.core.Logger2.LogPrinter as AppConstants
import app.cache.files.AdReporter as WindowUtils
import app.crypto2.Decryptor
import com.support.strings.StringDecoder
import com.xxz.sjzhfd.R
import kotlinx.android.parcel.Parcelize

class ReaderActivity : BaseBindingActivity<FrameProgressBinding, HomeActivity>() {
    @Parcelize
    data class ViewParams(
        var url: String,
        var browsable: Boolean = true,
        var fullscreen: Boolean = false,
        var title: String? = null,
        var referrer: String? = null,
        var color: Int = 0
    ) : Parcelable

    /**
     * Holds the CLOSED or FAILED result captured by the load listener; while it is null, onDestroy
     * builds a CLOSED result instead.
     */
    private var result: TaggedValue<LoadRequest>? = null
    private var params: ViewParams? = null
    /**
     * Taken from pendingLaunches in loadContent and cleared in onDestroy, so the final result
     * reaches the caller at most once.
     */
    private var callback: Callback2<TaggedValue<LoadRequest>>? = null
    /**
     * Set on the first resume so that a later resume can be told apart from it.
     */
    private var resumedOnce: Boolean = false

    override fun createViewModel(): HomeActivity {
        return ViewModelProvider(this).get(HomeActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()

        // With no callback taken, for example when loadContent finished early, there is nobody to
        // notify.
        val cb = callback ?: return
        callback = null

        // The tag on a built result depends on whether the content reached full-screen.
        val tag: String = if (params?.fullscreen == true) {
            Decryptor.decrypt2(byteArrayOf(), 195)
        } else {
            StringDecoder.decode(byteArrayOf(), 17)
        }

        // Example: the user leaves before any CLOSED or FAILED arrives, so result is null and the
        // caller gets a LoadRequest for the params URL (or an empty string) marked CLOSED.
        var res = result
        if (res == null) {
            val lr = LoadRequest(params?.url ?: "")
            res = TaggedValue<LoadRequest>(lr, DialogResultCode.CLOSED, tag)
        }
        cb.accept(res)
    }

    /**
     * A new intent re-reads the parameters and starts a new load; with no pending entry for its
     * URL, the activity finishes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initData(null)
    }

    override fun onResume() {
        super.onResume()

        // Unless the content became full-screen, any resume after the first finishes the activity.
        if (params?.fullscreen != true && resumedOnce) {
            finish()
            return
        }

        resumedOnce = true
    }

    override fun initData(bundle: Bundle?) {
        // The safe cast yields null for a missing or differently typed extra, and loadContent then
        // finishes.
        params = intent.getParcelableExtra<Parcelable>(Decryptor.decrypt2(byteArrayOf(), 9)) as? ViewParams
        loadContent()
    }

    private fun loadContent() {
        val currentParams = params
        val url = currentParams?.url
        // Missing parameters or an empty URL finish the activity before any callback is taken, so
        // onDestroy reports nothing.
        if (currentParams == null || url.isNullOrEmpty()) {
            AppConstants.logMessage(
                StringDecoder.decode(byteArrayOf(), 107),
                Decryptor.decrypt2(byteArrayOf(), 60) + currentParams +
                    StringDecoder.decode(byteArrayOf(), 161) + url +
                    Decryptor.decrypt2(byteArrayOf(), 239)
            )
            finish()
            return
        }

        // Takes the callback that startActivity registered under the same URL; with no entry, no
        // launcher is waiting.
        callback = pendingLaunches[currentParams.url]
        if (callback == null) {
            AppConstants.logMessage(
                StringDecoder.decode(byteArrayOf(), 21),
                StringDecoder.decode(byteArrayOf(), 150)
            )
            finish()
            return
        }

        // Removing the entry lets startActivity accept a later launch for this URL.
        pendingLaunches.remove(currentParams.url)

        AdManager.getInstance().loadWithListener(
            url,
            ViewGroupContainer(binding.contentFrame),
            this,
            RenderCallback(currentParams),
            object : Callback2<TaggedValue<LoadRequest>> {
                override fun accept(loadResult: TaggedValue<LoadRequest>) {
                    AppConstants.logMessage(
                        Decryptor.decrypt2(byteArrayOf(), 186),
                        StringDecoder.decode(byteArrayOf(), 125) + loadResult
                    )

                    // Events that arrive after finishing are dropped, so a closing activity's
                    // views are not touched.
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    when (loadResult.item) {
                        // SHOWN hides the overlay and marks the content full-screen, so onResume
                        // stops finishing and onDestroy picks the full-screen tag.
                        DialogResultCode.SHOWN -> {
                            binding.overlayFrame.visibility = View.GONE
                            currentParams.fullscreen = true
                        }

                        DialogResultCode.CLOSED,
                        DialogResultCode.FAILED -> {
                            // The result is not forwarded here; onDestroy delivers it, so the
                            // caller gets it only once.
                            result = loadResult
                            finish()
                            return
                        }

                        else -> {}
                    }

                    // Every other code, SHOWN included, reaches the caller right away.
                    callback?.accept(loadResult)
                }
            }
        )
    }

    override fun initView() {
        WindowUtils.setImmersiveMode(window)
        actionBar?.hide()
        supportActionBar?.hide()

        // A color of 0 keeps the default window background.
        params?.let {
            if (it.color != 0) {
                window?.setBackgroundDrawable(ColorDrawable(it.color))
            }
        }

        // Non-browsable content never shows the overlay.
        params?.takeIf { !it.browsable }?.run {
            binding.overlayFrame.visibility = View.GONE
        }
    }

    override fun initListener() {
    }


    override fun getLayoutId(): Int {
        return R.layout.eq
    }

    companion object Launcher {
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 18)
        @JvmField
        val EXTRA_KEY: String = Decryptor.decrypt2(byteArrayOf(), 134)
        /**
         * Maps each URL to the callback waiting for it; an entry lives from startActivity until
         * loadContent removes it.
         */
        private var pendingLaunches: HashMap<String, Callback2<TaggedValue<LoadRequest>>?> =
            HashMap()

        fun startActivity(
            context: Context,
            params: ViewParams,
            callback: Callback2<TaggedValue<LoadRequest>>?
        ) {
            // While a non-null callback is pending for the URL, the new caller gets an immediate
            // CLOSED result with an empty URL and no activity is started.
            if (pendingLaunches[params.url] != null) {
                callback?.accept(
                    TaggedValue(
                        LoadRequest(""),
                        DialogResultCode.CLOSED,
                        StringDecoder.decode(byteArrayOf(), 45)
                    )
                )
                return
            }

            pendingLaunches[params.url] = callback

            val intent = Intent(context, ReaderActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(
                    byteArrayOf(),
                    121
                ), params
            )
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
