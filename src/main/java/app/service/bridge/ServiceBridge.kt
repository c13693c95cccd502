package app.service.bridge

import app.log.Logger2
import app.crypto2.Decryptor
import app.download.params.ParamStore
import app.download.params.service.ServiceImpl2
import app.download.params.service.ServiceListener
import app.player.info.AppInfo
import app.service.DefaultLauncher
import com.text.codec.StringDecoder

/**
 * 服务实现的网关。
 *
 * 服务实现通过懒加载获取，找到实现时所有调用都转发给它；
 * 未找到实现时各调用均为 no-op。
 */
object ServiceBridge : ServiceListener {

    /** 懒加载获取服务实现，未找到时为 null。 */
    private val delegateProvider: Lazy<ServiceImpl2?> = lazy {
        ParamStore.instance.findService(Decryptor.decrypt2(byteArrayOf(), 82)) as ServiceImpl2?
    }

    val handler: ServiceImpl2?
        get() = delegateProvider.value

    val instance: ServiceBridge
        get() = this

    private var appInfo: AppInfo? = null

    /** The app's info, for the start once the app is ready. */
    fun bindAppInfo(info: AppInfo) {
        appInfo = info
    }

    /** The app is ready: the service starts for the bound app info. */
    fun onAppReady() {
        appInfo?.let { launch(it) }
    }

    override fun intercept(): Boolean = handler?.intercept() ?: false

    override fun start() {
        handler?.start()
    }

    override fun stop() {
        handler?.stop()
    }

    override fun release() {
        handler?.release()
    }

    override fun reset() {
        handler?.reset()
    }

    override val isActive: Boolean
        get() = handler?.isActive ?: false

    override val label: String
        get() = handler?.label ?: StringDecoder.decode(byteArrayOf(-80), 92)

    val displayLabel: String
        get() = label

    /**
     * 服务实现处于活动状态时启动它，否则交给 [DefaultLauncher] 处理。
     */
    fun launch(appInfo: AppInfo) {
        Logger2.log(Decryptor.decrypt2(byteArrayOf(), 189))
        val h = handler
        if (h == null || !h.isActive) {
            Logger2.log(Decryptor.decrypt2(byteArrayOf(), 190))
            DefaultLauncher.launch()
            return
        }

        Logger2.log(Decryptor.decrypt2(byteArrayOf(), 71))
        start()
    }
}
