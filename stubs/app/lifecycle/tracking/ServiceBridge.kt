/*
 * Stand-in for the ad service's storage engine, which com.baidu.adapter.AppLifecycleModule hands ad.loader.AdManager
 * (the ad service is not rebuilt): it keeps and serves no ad, so every load answers FAILED, the engine's "no ad".
 */
package app.lifecycle.tracking

import android.content.Context
import ad.loader.StorageEngine
import ad.loader.model.AdResult
import app.ads.sdk.loader.entry.callback.AdCallback
import app.events.Callback2
import app.events.UiState
import app.feed.cards.StoreHandle
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest

class ServiceBridge : StorageEngine {

    override fun open() {}

    override fun close() {}

    override fun loadRequest(request: LoadRequest, adCallback: AdCallback, consumer: Callback2<TaggedValue<LoadRequest>>): AdResult? {
        consumer.accept(TaggedValue(request, DialogResultCode.FAILED))
        return null
    }

    override fun tryLoad(request: LoadRequest, consumer: Callback2<TaggedValue<LoadRequest>>): Boolean {
        consumer.accept(TaggedValue(request, DialogResultCode.FAILED))
        return false
    }

    override fun lookupIndex(key: String): Int = 0

    override fun deleteKey(key: String) {}

    override fun isSupported(feature: String): Boolean = false

    override fun release() {}

    override fun flush() {}

    override fun clearAll() {}

    override fun createStore(context: Context, name: String): UiState<StoreHandle> = UiState.create()
}
