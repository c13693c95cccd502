package ad.loader

import android.content.Context
import ad.loader.model.AdResult
import app.ads.sdk.loader.entry.callback.AdCallback
import app.events.Callback2
import app.events.UiState
import app.feed.cards.StoreHandle
import app.feed.cards.TaggedValue
import app.request.state.LoadRequest

/**
 * Where the ad loader keeps and loads its ads: each load answers its request's result to the consumer.
 */
interface StorageEngine {

    fun open()

    fun close()

    /** Loads the ad of [request]; the running load, if one is kept. */
    fun loadRequest(request: LoadRequest, adCallback: AdCallback, consumer: Callback2<TaggedValue<LoadRequest>>): AdResult?

    /** Answers [request] from what is loaded; false when nothing is. */
    fun tryLoad(request: LoadRequest, consumer: Callback2<TaggedValue<LoadRequest>>): Boolean

    /** How many ads are loaded for [key]. */
    fun lookupIndex(key: String): Int

    fun deleteKey(key: String)

    fun isSupported(feature: String): Boolean

    fun release()

    fun flush()

    fun clearAll()

    fun createStore(context: Context, name: String): UiState<StoreHandle>
}
