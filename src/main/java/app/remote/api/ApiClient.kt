/*
 * Holds one lazily built CalInfoApi. The first read of service asks CoreNetworkHelper to create it
 * against baseUrl, passing a callback that adds CommonParamsInterceptor to the OkHttp client
 * builder.
 */
package app.remote.api

import app.core.network.http.retrofit.CoreNetworkHelper
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder
import okhttp3.OkHttpClient

/**
 * API 客户端单例。
 *
 * 通过 [CoreNetworkHelper] 创建 [CalInfoApi] 实例，并注册 [CommonParamsInterceptor]。
 */
object ApiClient {
    init {
        StringDecoder.decode(byteArrayOf(), 9)
    }

    /** 基础域名。 */
    private val baseUrl: String = Decryptor.decrypt(byteArrayOf(), 38)

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still create only one
     * service.
     */
    private val serviceLazy: Lazy<CalInfoApi> = lazy {
        CoreNetworkHelper.createService(baseUrl, CalInfoApi::class.java) { okHttpClientBuilder: OkHttpClient.Builder -> addInterceptors(okHttpClientBuilder) }
    }

    init {
        StringDecoder.decode(byteArrayOf(), 22)
    }

    /** 获取 [CalInfoApi] 服务实例（懒加载，首次访问时初始化）。 */
    val service: CalInfoApi
        get() = serviceLazy.value

    private fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(CommonParamsInterceptor())
    }
}
