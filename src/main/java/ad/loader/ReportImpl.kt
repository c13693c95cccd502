/*
 * Implements StorageEngine without keeping any state between calls, and no method reads its
 * arguments. The lifecycle and maintenance methods, plus isSupported, each write one
 * TokenStore.log entry. The load methods report failure through the supplied consumer. Calls may
 * come in any order, and callers get fixed answers: null, false, true, 0, or a UiState with only a
 * label.
 */
package ad.loader

import android.content.Context
import app.ads.sdk.loader.entry.callback.AdCallback
import ad.loader.model.AdResult
import app.ads.config2.TokenStore
import app.crypto2.Decryptor
import app.events.Callback2
import app.events.UiState
import app.feed.cards.StoreHandle
import app.feed.cards.TaggedValue
import app.logging.core.log
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import com.s.j.StringDecoder

/**
 * Stub storage engine: every operation only logs, or answers with an error result.
 */
class ReportImpl : StorageEngine {
    override fun open() {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 164),
            Decryptor.decrypt2(byteArrayOf(), 111))
    }

    override fun deleteKey(key: String) {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 132),
            Decryptor.decrypt2(byteArrayOf(), 102))
    }

    override fun flush() {
        TokenStore.log(Decryptor.decrypt2(byteArrayOf(), 162),
            StringDecoder.decode(byteArrayOf(), 244))
    }

    /**
     * Failure reaches the caller two ways: the consumer gets the request tagged
     * DialogResultCode.ERROR with a message, and the null return gives no AdResult. adCallback is
     * never called here.
     */
    override fun loadRequest(request: LoadRequest, adCallback: AdCallback, consumer: Callback2<TaggedValue<LoadRequest>>): AdResult? {
        consumer.accept(
            TaggedValue<LoadRequest>(request, DialogResultCode.ERROR,
                Decryptor.decrypt2(byteArrayOf(), 253))
        )
        return null
    }

    /**
     * Follows the same failure path as loadRequest, with false as the direct signal that nothing
     * loaded.
     */
    override fun tryLoad(request: LoadRequest, consumer: Callback2<TaggedValue<LoadRequest>>): Boolean {
        consumer.accept(
            TaggedValue<LoadRequest>(request, DialogResultCode.ERROR,
                Decryptor.decrypt2(byteArrayOf(), 119))
        )
        return false
    }

    /**
     * Logs, then answers true for any feature string, so this check never rules a feature out.
     */
    override fun isSupported(feature: String): Boolean {
        TokenStore.log(Decryptor.decrypt2(byteArrayOf(), 99),
            Decryptor.decrypt2(byteArrayOf(), 126))
        return true
    }

    override fun release() {
        TokenStore.log(Decryptor.decrypt2(byteArrayOf(), 65),
            Decryptor.decrypt2(byteArrayOf(), 66))
    }

    /**
     * Context and name are unused, and only the label is set on the returned state.
     */
    override fun createStore(context: Context, name: String): UiState<StoreHandle> {
        // The first argument is left at its default value.
        return UiState.create(label = Decryptor.decrypt2(byteArrayOf(), 240))
    }

    override fun close() {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 45))
    }

    override fun clearAll() {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 134),
            StringDecoder.decode(byteArrayOf(), 58))
    }

    /**
     * Gives 0 for every key, whether or not it was ever stored.
     */
    override fun lookupIndex(key: String): Int {
        return 0
    }

    /**
     * Both tags are decoded once, when the companion initializes. JvmField exposes them to Java as
     * static fields.
     */
    companion object {
        @JvmField
        val primaryTag = StringDecoder.decode(byteArrayOf(), 106)

        @JvmField
        val secondaryTag = StringDecoder.decode(byteArrayOf(), 248)
    }
}
