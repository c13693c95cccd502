/*
 * Wraps the JPush scenario SDK as an SdkApi. init runs the SDK setup at most once, turns
 * collection authorization on and logs the registration ID. attach turns authorization off.
 * components reports a ConfigEntry with the name, the readiness and the registration ID.
 */
package app.bridge.scenario

import android.content.Context
import app.bridge.core.AppContextHolder
import app.bridge.core.ConfigEntry
import app.bridge.core.Logger2
import app.bridge.core.SdkApi
import app.crypto2.Decryptor
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios
import com.s.j.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object PushModule : SdkApi {

    val cacheKey: String = Decryptor.decrypt(byteArrayOf(), 143)

    @JvmStatic
    val name: String = StringDecoder.decode(byteArrayOf(-102, -22), 94)

    private val initialized = AtomicBoolean()

    override fun init(context: Context) {
        if (isInitialized) return
        // compareAndSet lets only one thread through when init calls race; the isInitialized check
        // above is only a fast path. The flag is set before the SDK calls, so if one of them
        // throws, later init calls still return early.
        if (!initialized.compareAndSet(false, true)) return

        JPushInterface.setDebugMode(AppContextHolder.debugMode)
        JScenarios.setCallBack(context, ScenarioCallback())
        JScenarios.init(context)
        JCollectionAuth.setAuth(context, true)

        val tag = cacheKey
        val initMsg = Decryptor.decrypt(byteArrayOf(), 204)
        Logger2.logInfo(tag, initMsg)
        val regId = JPushInterface.getRegistrationID(context)
        val regMsg = Decryptor.decrypt(byteArrayOf(), 58)
        Logger2.logInfo(tag, regMsg + regId)
    }

    override val isInitialized: Boolean
        get() = initialized.get()

    override fun attach(context: Context) {
        JCollectionAuth.setAuth(context, false)
        val tag = cacheKey
        val authMsg = Decryptor.decrypt(byteArrayOf(), 1)
        Logger2.logInfo(tag, authMsg)
    }

    override val components: Any?
        get() = if (isInitialized) {
            ConfigEntry(
                name = name,
                ready = isInitialized,
                code = JPushInterface.getRegistrationID(AppContextHolder.context)
            )
        } else {
            ConfigEntry(
                name = name,
                ready = false,
                code = ""
            )
        }
}
