/*
 * Implements AppContextHolder without doing any real work. Each override first passes two decoded
 * strings to TokenStore.log, then answers at once, either by returning false or null or by handing
 * the callback one UiState built by UiState.create from a single decoded label. No state is kept
 * between calls, so the methods can run in any order.
 */
package app.login.api

import androidx.fragment.app.Fragment
import app.crypto2.Decryptor
import app.events.Callback2
import app.events.UiState
import app.login.api.model.TextChannelMessage
import app.prefs3.TokenStore
import app.logging.core.log
import com.s.j.StringDecoder

/**
 * Stub implementation: every call is logged and answered with a negative or empty result.
 */
class FragmentRouter : AppContextHolder {
    /**
     * The callback gets false synchronously, before checkLogin returns, so callers see the result
     * inside their own call.
     */
    override fun checkLogin(tokenStore: Callback2<Boolean>) {
        TokenStore.log(
            StringDecoder.decode(
                byteArrayOf(), 230
            ), StringDecoder.decode(
                byteArrayOf(), 158
            )
        )
        tokenStore.accept(false)
    }

    override fun isSupported(): Boolean {
        TokenStore.log(
            StringDecoder.decode(
                byteArrayOf(), 210
            ), StringDecoder.decode(
                byteArrayOf(), 159
            )
        )
        return false
    }

    /**
     * Neither channelItem nor section affects the result. Every call yields the same labelled
     * UiState.
     */
    override fun loadItems(channelItem: TextChannelMessage, section: Int, callback: Callback2<UiState<List<Any>>>) {
        TokenStore.log(
            Decryptor.decrypt2(
                byteArrayOf(), 81
            ), StringDecoder.decode(
                byteArrayOf(), 234
            )
        )
        // The UiState carries only a label and no list. How callers treat it depends on
        // UiState.create.
        callback.accept(
            UiState.create(
                label = StringDecoder.decode(
                    byteArrayOf(), 39
                )
            )
        )
    }

    /**
     * Returns null for any type and id, so callers must handle a missing fragment.
     */
    override fun createFragment(type: Int, id: String): Fragment? {
        TokenStore.log(
            StringDecoder.decode(
                byteArrayOf(), 55
            ), StringDecoder.decode(
                byteArrayOf(), 158
            )
        )
        return null
    }

    override fun checkAvailability(): Boolean {
        TokenStore.log(
            Decryptor.decrypt2(
                byteArrayOf(), 72
            ), Decryptor.decrypt2(byteArrayOf(), 79)
        )
        return false
    }

    /**
     * The router value is ignored. The callback fires exactly once with a labelled UiState.
     */
    override fun loadSections(router: Int, callback: Callback2<UiState<List<TextChannelMessage>>>) {
        TokenStore.log(
            StringDecoder.decode(
                byteArrayOf(), 249
            ), StringDecoder.decode(
                byteArrayOf(), 143
            )
        )
        callback.accept(
            UiState.create(
                label = Decryptor.decrypt2(
                    byteArrayOf(), 107
                )
            )
        )
    }

    /**
     * As with loadSections, router is unused and cls is called once before return.
     */
    override fun loadList(router: Int, cls: Callback2<UiState<List<Any>>>) {
        TokenStore.log(
            Decryptor.decrypt2(
                byteArrayOf(),
                166
            ), StringDecoder.decode(
                byteArrayOf(), 254
            )
        )
        cls.accept(
            UiState.create(
                label = Decryptor.decrypt2(
                    byteArrayOf(), 189
                )
            )
        )
    }

    /**
     * Settings resolve to a labelled UiState with no entries, delivered synchronously.
     */
    override fun loadSettings(callback: Callback2<UiState<List<Any>>>) {
        TokenStore.log(
            Decryptor.decrypt2(
                byteArrayOf(), 32
            ), Decryptor.decrypt2(byteArrayOf(), 214)
        )
        callback.accept(
            UiState.create(
                label = StringDecoder.decode(
                    byteArrayOf(), 217
                )
            )
        )
    }

    /**
     * Always false, whatever state the app is in.
     */
    override fun isDebugMode(): Boolean {
        TokenStore.log(
            StringDecoder.decode(
                byteArrayOf(), 223
            ), Decryptor.decrypt2(
                byteArrayOf(), 75
            )
        )
        return false
    }

    /**
     * Both type and url are ignored, so the result is null for every request.
     */
    override fun createDetailFragment(type: String, url: String): Fragment? {
        TokenStore.log(
            Decryptor.decrypt2(
                byteArrayOf(), 17
            ), Decryptor.decrypt2(
                byteArrayOf(), 174
            )
        )
        return null
    }

    companion object {
        @JvmField
        val TAG: String? = StringDecoder.decode(
            byteArrayOf(), 60
        )
    }
}
