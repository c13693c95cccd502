/*
 * Holds the state of one ad load request: unit id, lifecycle owner, listener, timing, priority,
 * counters, error details and three callbacks. putHeaders creates the parameter map on first use
 * and writes two values under fixed decoded keys. toString joins selected fields with decoded
 * separators.
 */
package app.request.state

import androidx.lifecycle.LifecycleOwner

import app.ads.view.AdProvider
import app.crypto2.Decryptor
import app.feed.cards.FeedItem

import com.guard.strings.StringDecoder

import java.util.HashMap

/**
 * 加载请求数据类
 */
data class LoadRequest(
    val adUnitId: String,
    var owner: LifecycleOwner? = null,
    var listener: AdProvider? = null,
    var timestamp: Long = 0L,
    var priority: Int = 0
) {
    var status: Int = 0 // 状态
    var params: HashMap<String, String>? = null // 参数
    var loadCount: Int = 0 // 加载计数
    var retryCount: Int = 0 // 重试次数
    var errorMessage: String = "" // 错误信息
    var primaryCallback: AdProvider? = null // 主回调
    var secondaryCallback: AdProvider? = null // 副回调
    var fallbackCallback: AdProvider? = null // 兜底回调
    var errorInfo: FeedItem? = null // 错误信息实体
    private var platform: String = "" // the ad's platform, lower case
    private var requestId: Int = 0 // the ad's request id

    fun setPlatform(value: String) { platform = value }

    fun setRequestId(value: Int) { requestId = value }

    // 按需创建参数表，并以两个固定键写入两个值
    fun putHeaders(first: String, second: String) {
        // Params starts null, so the map is created here on the first call; later calls reuse it
        // and overwrite the same two keys.
        if (params == null) {
            params = HashMap()
        }
        params?.put(StringDecoder.decode(byteArrayOf(), 52), first)
        params?.put(StringDecoder.decode(byteArrayOf(), 43), second)
    }

    override fun toString(): String {
        // Owner and listener show only as true or false; status, params, loadCount and the
        // callbacks are left out.
        return StringDecoder.decode(byteArrayOf(), 97) + adUnitId + StringDecoder.decode(byteArrayOf(), 234) + (owner != null) + StringDecoder.decode(byteArrayOf(), 250) + (listener != null) + Decryptor.decrypt2(byteArrayOf(), 61) + timestamp + Decryptor.decrypt2(byteArrayOf(), 88) + priority + Decryptor.decrypt2(byteArrayOf(), 220) + errorMessage + Decryptor.decrypt2(byteArrayOf(), 127) + retryCount + ")"
    }
}
