/*
 * Holds a list of AdConfig2.AdScene entries plus interval and highAdFas settings as strings, all
 * filled by Gson from the annotated keys. minInterval and highAdFas start from decoded constants
 * while maxInterval starts empty. These defaults stay in place whenever a key is absent from the
 * JSON.
 */
package app.ads.config3

import com.google.gson.annotations.SerializedName
import com.strings.decoder.StringDecoder

/**
 * 高价广告样式配置
 */
class HighAdStyleConfig() {

    /**
     * 高价广告样式
     */
    @SerializedName("highAdStyle")
    private var highAdStyle: List<AdConfig2.AdScene>? = null

    /**
     * 最小间隔
     */
    @SerializedName("minInterval")
    private var minInterval: String? = StringDecoder.decode(byteArrayOf(-10), 155)

    /**
     * 最大间隔
     */
    @SerializedName("maxInterval")
    private var maxInterval: String? = ""

    /**
     * highAdFas 配置值
     */
    @SerializedName("highAdFas")
    private var highAdFas: String = StringDecoder.decode(byteArrayOf(-80), 108)
    /**
     * Returns text, not a number; no parsing is done here.
     */
    fun getMinInterval(): String? {
        return minInterval
    }

    fun setMinInterval(minInterval: String?) {
        this.minInterval = minInterval
    }

    fun getHighAdFas(): String {
        return highAdFas
    }

    fun setHighAdFas(highAdFas: String) {
        this.highAdFas = highAdFas
    }

    /**
     * This is null when the key is absent from the JSON.
     */
    fun getHighAdStyle(): List<AdConfig2.AdScene>? {
        return highAdStyle
    }

    fun getMaxInterval(): String? {
        return maxInterval
    }

    fun setMaxInterval(maxInterval: String?) {
        this.maxInterval = maxInterval
    }

    fun setHighAdStyle(highAdStyle: List<AdConfig2.AdScene>?) {
        this.highAdStyle = highAdStyle
    }
}
