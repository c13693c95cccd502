/*
 * Implements SubscriptionHub without keeping any registration state. Each call logs the
 * identifier, and the subscribe and unsubscribe variants then invoke a fixed sequence of
 * TaskListener callbacks synchronously on the caller's thread. Every callback gets a fresh
 * LoadRequest that carries only the identifier as adUnitId. The owner, data and callback arguments
 * are accepted but never read, so lifecycle state never affects which callbacks fire. isSubscribed
 * answers true for any identifier.
 */
package app.event.relay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.dispatch.listener.SubscriptionHub
import app.actions.dispatch.listener.TaskListener
import app.ads.sdk.loader.entry.callback.AdCallback
import app.ads.view.AdProvider
import app.request.state.LoadRequest
import app.log.Logger2
import app.crypto2.Decryptor
import com.s.j.StringDecoder

class DefaultEventRelay : SubscriptionHub {
    
    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 190)
    }
    
    override fun initialize(context: Context, vararg keys: String) {
        // 仅记录日志
        Logger2.log(Decryptor.decrypt(byteArrayOf(), 71), StringDecoder.decode(byteArrayOf(), 147) + keys)
    }
    
    /**
     * Fires six callbacks before returning: created, started, queued, reset, skipped, paused. A
     * listener that calls back into the hub from one of them re-enters before the remaining
     * callbacks run.
     */
    override fun subscribe(
        owner: LifecycleOwner,
        identifier: String,
        event: TaskListener
    ) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 130), Decryptor.decrypt(byteArrayOf(), 92) + identifier)
        
        // 立即以该标识回调各事件
        event.onTaskCreated(LoadRequest(adUnitId = identifier))
        event.onTaskStarted(LoadRequest(adUnitId = identifier))
        event.onTaskQueued(LoadRequest(adUnitId = identifier))
        event.onTaskReset(LoadRequest(adUnitId = identifier))
        event.onTaskSkipped(LoadRequest(adUnitId = identifier))
        event.onTaskPaused(LoadRequest(adUnitId = identifier))
    }
    
    /**
     * Only the created and started callbacks fire on this path. A listener waiting for queued or
     * later events from it never receives them.
     */
    override fun subscribeWithData(
        owner: LifecycleOwner,
        identifier: String,
        data: AdCallback,
        event: TaskListener
    ) {
        Logger2.log(Decryptor.decrypt(byteArrayOf(), 17), Decryptor.decrypt(byteArrayOf(), 176) + identifier)
        
        event.onTaskCreated(LoadRequest(adUnitId = identifier))
        event.onTaskStarted(LoadRequest(adUnitId = identifier))
    }
    
    /**
     * Fires the same two callbacks as subscribeWithData. A null callback is allowed and, like
     * data, is never read.
     */
    override fun subscribeWithDataAndListener(
        owner: LifecycleOwner,
        identifier: String,
        data: AdCallback,
        callback: AdProvider?,
        event: TaskListener
    ) {
        Logger2.log(Decryptor.decrypt(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 170) + identifier)
        
        event.onTaskCreated(LoadRequest(adUnitId = identifier))
        event.onTaskStarted(LoadRequest(adUnitId = identifier))
    }
    
    /**
     * Nothing is removed because nothing was stored. The listener receives resumed, retried,
     * completed and cancelled in that order, all before this returns.
     */
    override fun unsubscribe(
        owner: LifecycleOwner,
        identifier: String,
        event: TaskListener
    ) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 39), Decryptor.decrypt(byteArrayOf(), 253) + identifier)
        
        event.onTaskResumed(LoadRequest(adUnitId = identifier))
        event.onTaskRetried(LoadRequest(adUnitId = identifier))
        event.onTaskCompleted(LoadRequest(adUnitId = identifier))
        event.onTaskCancelled(LoadRequest(adUnitId = identifier))
    }
    
    /**
     * Answers without looking at any earlier call, so identifiers that were never subscribed, or
     * were already unsubscribed, also report true.
     */
    override fun isSubscribed(identifier: String): Boolean {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 248) + identifier)
        return true // 始终返回 true
    }
}
