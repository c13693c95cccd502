/*
 * Provides one shared LoginFlow that implements AppContextHolder by handing each call to a
 * FragmentRouter obtained through LazyValue's getOrCreate(). Code outside the class reaches it
 * only through getInstance(), because the constructor is private. loadSettings and
 * createDetailFragment first write a pair of decoded strings with TokenStore.log and then
 * delegate.
 */
package app.login.api

import androidx.fragment.app.Fragment
import app.cache.LazyValue
import app.crypto2.Decryptor
import app.events.UiState
import app.events.Callback2
import app.logging.core.log
import app.prefs3.TokenStore
import app.login.api.model.TextChannelMessage
import com.strings.codec.StringDecoder

// Forwards every call to the lazily created implementation.
internal class LoginFlow private constructor() : LazyValue<AppContextHolder>(), AppContextHolder {

    /**
     * Supplies the FragmentRouter that getOrCreate() returns; LazyValue decides when this runs.
     */
    override fun create(): AppContextHolder = FragmentRouter()

    override fun checkLogin(callback: Callback2<Boolean>) {
        getOrCreate().checkLogin(callback)
    }

    override fun isSupported(): Boolean = getOrCreate().isSupported()

    override fun loadItems(
        message: TextChannelMessage,
        index: Int,
        callback: Callback2<UiState<List<Any>>>,
    ) {
        getOrCreate().loadItems(message, index, callback)
    }

    override fun createFragment(index: Int, name: String): Fragment? = getOrCreate().createFragment(index, name)

    override fun checkAvailability(): Boolean = getOrCreate().checkAvailability()

    override fun loadSections(page: Int, callback: Callback2<UiState<List<TextChannelMessage>>>) {
        getOrCreate().loadSections(page, callback)
    }

    override fun loadList(page: Int, callback: Callback2<UiState<List<Any>>>) {
        getOrCreate().loadList(page, callback)
    }

    override fun loadSettings(callback: Callback2<UiState<List<Any>>>) {
        // The log call runs before delegation, so it happens even if the router's loadSettings
        // then fails.
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 143), Decryptor.decrypt(byteArrayOf(), 235))
        getOrCreate().loadSettings(callback)
    }

    override fun isDebugMode(): Boolean = getOrCreate().isDebugMode()

    override fun createDetailFragment(key: String, extra: String): Fragment? {
        TokenStore.log(Decryptor.decrypt(byteArrayOf(), 153), Decryptor.decrypt(byteArrayOf(), 184))
        return getOrCreate().createDetailFragment(key, extra)
    }

    companion object {
        @JvmField
        val LOGIN_TAG: String = StringDecoder.decode(byteArrayOf(), 116)

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance()
         * still see a single instance.
         */
        private val shared: LoginFlow by lazy {
            LoginFlow()
        }

        @JvmStatic
        fun getInstance(): LoginFlow = shared
    }
}
