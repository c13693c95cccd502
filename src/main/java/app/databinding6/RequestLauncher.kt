/*
 * Wraps ad display behind the SubscriptionHub interface: each subscribe-style method builds a
 * fresh AdController for the given LifecycleOwner and wires its event callbacks to the supplied
 * TaskListener. The chain ends with a call that starts work for the placement string (showFor,
 * bindCallback or withPlacementId). No state is kept between calls, apart from the companion's
 * tag. subscribe either shows through the controller or reports progress and then failure,
 * depending on the placement string and a session flag. isSubscribed asks the AdManager singleton
 * instead of building a controller.
 */
package app.databinding6

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import com.s.j.StringDecoder
import ad.loader.AdManager
import ads.lifecycle.banner.AdController
import ads.lifecycle.banner.PageLauncher
import app.actions.dispatch.listener.SubscriptionHub
import app.actions.dispatch.listener.TaskListener
import app.ads.nativeview.NativeAdViewAdapter
import app.ads.view.AdProvider
import app.cache2.AppSession
import app.crypto2.Decryptor
import app.log.Logger2
import app.ads.sdk.loader.entry.callback.AdCallback
import app.request.state.LoadRequest

class RequestLauncher : SubscriptionHub {

    /**
     * The spread operator passes every string on unchanged, so an empty vararg reaches
     * openAllPages as an empty array.
     */
    override fun initialize(context: Context, vararg arr: String) {
        PageLauncher.openAllPages(context, *arr)
    }

    override fun subscribe(fragmentActivity: LifecycleOwner, str: String, taskListener: TaskListener) {
        // The controller path runs when the placement matches either decoded string, or when the
        // session flag is off. With the flag on and any other placement, control falls through to
        // the log-and-fail branch.
        if (str == StringDecoder.decode(byteArrayOf(), 134) || str == StringDecoder.decode(byteArrayOf(), 250) || !AppSession.isFlagEnabled()) {
            AdController.Builder(fragmentActivity)
                .onShow(SubscribeOnShowLambda(taskListener)).onStart(SubscribeOnStartLambda(taskListener)).onReward(SubscribeOnRewardLambda(taskListener)).onCreate(SubscribeOnCreateLambda(taskListener)).onError(SubscribeOnErrorLambda(taskListener)).onClick(SubscribeOnClickLambda(taskListener)).onResume(SubscribeOnResumeLambda(taskListener))
                .onDispose(SubscribeOnDisposeLambda(taskListener)).onLoad(SubscribeOnLoadLambda(taskListener)).onFailed(SubscribeOnFailedLambda(taskListener)).onCloseRequest(SubscribeOnCloseRequestLambda(taskListener)).onStop(SubscribeOnStopLambda(taskListener)).onHide(SubscribeOnHideLambda(taskListener)).onFinish(SubscribeOnFinishLambda(taskListener))
                .setEnabled(true)
                .showFor(str)
            return
        }
        Logger2.log(StringDecoder.decode(byteArrayOf(), 205), Decryptor.decrypt2(byteArrayOf(), 80))
        // Progress is reported before failure, and each call wraps the same placement in its own
        // new LoadRequest, so the listener gets two separate request objects.
        taskListener.onTaskProgress(LoadRequest(str))
        taskListener.onTaskFailed(LoadRequest(str))
    }

    /**
     * Attaches a NativeAdViewAdapter and hands the AdCallback to bindCallback along with the
     * placement. Its show event goes straight to onTaskResumed rather than through a wrapper
     * class.
     */
    override fun subscribeWithData(fragmentActivity: LifecycleOwner, str: String, adCallback: AdCallback, taskListener: TaskListener) {
        AdController.Builder(fragmentActivity)
            .withAdView(NativeAdViewAdapter())
            .onShow { request -> taskListener.onTaskResumed(request) }
            .onStart(SubscribeWithDataOnStartLambda(taskListener)).onReward(SubscribeWithDataOnRewardLambda(taskListener)).onCreate(SubscribeWithDataOnCreateLambda(taskListener)).onError(SubscribeWithDataOnErrorLambda(taskListener)).onClick(SubscribeWithDataOnClickLambda(taskListener)).onResume(SubscribeWithDataOnResumeLambda(taskListener))
            .onDispose(SubscribeWithDataOnDisposeLambda(taskListener)).onLoad(SubscribeWithDataOnLoadLambda(taskListener)).onFailed(SubscribeWithDataOnFailedLambda(taskListener)).onCloseRequest(SubscribeWithDataOnCloseRequestLambda(taskListener)).onStop(SubscribeWithDataOnStopLambda(taskListener)).onHide(SubscribeWithDataOnHideLambda(taskListener)).onFinish(SubscribeWithDataOnFinishLambda(taskListener))
            .bindCallback(str, adCallback)
    }

    /**
     * Uses the caller's AdProvider when one is given and DefaultNativeRender when it is null. The
     * error event is routed to onTaskCreated and the click event to onTaskTimeout.
     */
    override fun subscribeWithDataAndListener(fragmentActivity: LifecycleOwner, str: String, adCallback: AdCallback, adProvider: AdProvider?, taskListener: TaskListener) {
        AdController.Builder(fragmentActivity)
            .withAdView(adProvider ?: DefaultNativeRender())
            .onShow(SubscribeWithDataAndListenerOnShowLambda(taskListener)).onStart(SubscribeWithDataAndListenerOnStartLambda(taskListener)).onReward(SubscribeWithDataAndListenerOnRewardLambda(taskListener)).onCreate(SubscribeWithDataAndListenerOnCreateLambda(taskListener)).onError { request -> taskListener.onTaskCreated(request) }
            .onClick { request -> taskListener.onTaskTimeout(request) }.onResume(SubscribeWithDataAndListenerOnResumeLambda(taskListener))
            .onDispose(SubscribeWithDataAndListenerOnDisposeLambda(taskListener)).onLoad(SubscribeWithDataAndListenerOnLoadLambda(taskListener)).onFailed(SubscribeWithDataAndListenerOnFailedLambda(taskListener)).onCloseRequest(SubscribeWithDataAndListenerOnCloseRequestLambda(taskListener)).onStop(SubscribeWithDataAndListenerOnStopLambda(taskListener)).onHide(SubscribeWithDataAndListenerOnHideLambda(taskListener)).onFinish(SubscribeWithDataAndListenerOnFinishLambda(taskListener))
            .bindCallback(str, adCallback)
    }

    /**
     * Builds the same enabled controller shape as subscribe, but ends with withPlacementId instead
     * of showFor, and has no flag or placement check.
     */
    override fun unsubscribe(fragmentActivity: LifecycleOwner, str: String, taskListener: TaskListener) {
        AdController.Builder(fragmentActivity)
            .onShow(UnsubscribeOnShowLambda(taskListener)).onStart(UnsubscribeOnStartLambda(taskListener)).onReward(UnsubscribeOnRewardLambda(taskListener)).onCreate(UnsubscribeOnCreateLambda(taskListener)).onError(UnsubscribeOnErrorLambda(taskListener)).onClick(UnsubscribeOnClickLambda(taskListener)).onResume(UnsubscribeOnResumeLambda(taskListener))
            .onDispose(UnsubscribeOnDisposeLambda(taskListener)).onLoad(UnsubscribeOnLoadLambda(taskListener)).onFailed(UnsubscribeOnFailedLambda(taskListener)).onCloseRequest(UnsubscribeOnCloseRequestLambda(taskListener)).onStop(UnsubscribeOnStopLambda(taskListener)).onHide(UnsubscribeOnHideLambda(taskListener)).onFinish(UnsubscribeOnFinishLambda(taskListener))
            .setEnabled(true)
            .withPlacementId(str)
    }

    override fun isSubscribed(str: String): Boolean {
        // Only a positive index counts: a lookup returning 0 or any negative value gives false.
        return AdManager.getInstance().lookupIndex(str) > 0
    }

    companion object {
        /**
         * Decoded once when the class is initialized and shared by all instances.
         */
        private val tag = StringDecoder.decode(byteArrayOf(), 200)
    }
}
