package app.login.api

import androidx.fragment.app.Fragment
import app.cache.LazyValue
import app.crypto2.Decryptor
import app.events.ApiResult
import app.events.Callback2
import app.login.api.log.LoginLog
import app.login.api.model.TextChannelMessage
import com.strings.codec.StringDecoder

// Forwards every call to the lazily created implementation.
internal class LoginFlow private constructor() : LazyValue<FragmentRouter>(), FragmentRouter {

    override fun createImpl(): FragmentRouter = LoginFlowImpl()

    override fun checkState(callback: Callback2<Boolean>) {
        impl.checkState(callback)
    }

    override fun isAvailable(): Boolean = impl.isAvailable()

    override fun sendMessage(
        message: TextChannelMessage,
        index: Int,
        callback: Callback2<ApiResult<List<Any>>>,
    ) {
        impl.sendMessage(message, index, callback)
    }

    override fun fragmentAt(index: Int, name: String): Fragment = impl.fragmentAt(index, name)

    override fun isEnabled(): Boolean = impl.isEnabled()

    override fun loadMessages(page: Int, callback: Callback2<ApiResult<List<TextChannelMessage>>>) {
        impl.loadMessages(page, callback)
    }

    override fun loadItems(page: Int, callback: Callback2<ApiResult<List<Any>>>) {
        impl.loadItems(page, callback)
    }

    override fun loadAll(callback: Callback2<ApiResult<List<Any>>>) {
        LoginLog.LOGGER.log(StringDecoder.decode(byteArrayOf(), 143), Decryptor.decrypt(byteArrayOf(), 235))
        impl.loadAll(callback)
    }

    override fun isReady(): Boolean = impl.isReady()

    override fun fragmentFor(key: String, extra: String): Fragment {
        LoginLog.LOGGER.log(Decryptor.decrypt(byteArrayOf(), 153), Decryptor.decrypt(byteArrayOf(), 184))
        return impl.fragmentFor(key, extra)
    }

    companion object {
        @JvmField
        val LOGIN_TAG: String = StringDecoder.decode(byteArrayOf(), 116)

        private val instance: LoginFlow by lazy {
            LoginFlow()
        }

        @JvmStatic
        fun get(): LoginFlow = instance
    }
}
