/*
 * Holds an ad config that Gson fills from the JSON keys named in the SerializedName annotations.
 * Switches and counts arrive as text and are read as numbers through the derived properties. Each
 * of those properties falls back to a fixed value when the text is not an integer. For example,
 * newsAdInterval "05" gives 5, while "abc" or " 5" gives 3. Likewise newsFont "abc" gives 1, and
 * useNewsAd is on only when it parses to exactly 1.
 */
package app.ads.config3

import app.crypto2.Decryptor
import app.login.api.model.AppIdRequest
import app.login.api.model.AuthCodeRequest
import com.google.gson.annotations.SerializedName
import com.strings.decode.StringDecoder

/**
 * 广告配置实体：解析配置 JSON 字段并提供默认值。
 */
class AdConfig {

    /** sdk类型 */
    @SerializedName("sdkType")
    var sdkType: String = ""
    /**
     * These are the per-SDK settings under the keys baidu and tt. Gson sets them by reflection,
     * and they stay null when the key is absent from the JSON.
     */
    @SerializedName("baidu")
    internal val baiduAd: AuthCodeRequest? = null
    @SerializedName("tt")
    internal val ttAd: AppIdRequest? = null
    @SerializedName("appid")
    var appId: String = ""

    /** 是否开启文章广告（"1"=开启） */
    @SerializedName("useNewsAd")
    var useNewsAd: String = Decryptor.decrypt2(byteArrayOf(), 22)

    /** 文章页插入广告间隔 */
    @SerializedName("newsAdInterval")
    var newsAdInterval: String = Decryptor.decrypt2(byteArrayOf(), 235)

    /** 文章页第一条广告插入位置 */
    @SerializedName("newsFirstAd")
    var newsFirstAd: String = StringDecoder.decode(byteArrayOf(), 51)

    /** 新闻页字体预设编号 */
    @SerializedName("newsFont")
    var newsFont: String = StringDecoder.decode(byteArrayOf(), 244)

    /** 广告动画样式 */
    @SerializedName("animStyle")
    var animStyle: String = ""

    /**
     * Each check decodes its comparison string again on every read and compares it with the
     * current sdkType, so a later change to sdkType is reflected.
     */
    val isSdkTypeA: Boolean get() = sdkType == StringDecoder.decode(byteArrayOf(), 211)
    val isSdkTypeB: Boolean get() = sdkType == StringDecoder.decode(byteArrayOf(), 160)
    val isSdkTypeC: Boolean get() = sdkType == StringDecoder.decode(byteArrayOf(), 93)

    /** 文章广告开关 */
    val isUseNewsAd: Boolean get() = useNewsAd.toIntOrNull() == 1

    /** 字体预设整数值 */
    val newsFontSize: Int get() = newsFont.toIntOrNull() ?: 1

    /** 广告插入间隔整数值 */
    val newsAdIntervalValue: Int get() = newsAdInterval.toIntOrNull() ?: 3

    /** 首条广告位置整数值 */
    val newsFirstAdCount: Int get() = newsFirstAd.toIntOrNull() ?: 1

    /**
     * TaskItemView hands this value to the video plugin as the program id, through getAdId.
     */
    @SerializedName("code")
    var code: String = ""

    @SerializedName("appkey")
    var appKey: String = ""

    /** 列表消息文案 */
    @SerializedName("list_msg")
    var listMsg: String = ""

    @Label("s1")
    var s1 = ""

    @Label("t1")
    var t1=""

    /** The remote switch t1 ("1" on), as the other switches are read. */
    fun getSlotTLongText(): Boolean = t1.toIntOrNull() == 1

    @SerializedName("video_back")
    var videoBack=""

    /**
     * TaskItemView hands this value to the video plugin as its target URL, through title.
     */
    @SerializedName("video_base")
    var videoBase=""

    @SerializedName("related_msg")
    var relatedMsg=""

    /**
     * Joins the main fields between decoded labels for logging; code, appKey, the message fields
     * and the video fields are left out.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 174) + sdkType +
                StringDecoder.decode(byteArrayOf(), 58) + appId +
                StringDecoder.decode(byteArrayOf(), 205) + useNewsAd +
                Decryptor.decrypt2(byteArrayOf(), 4) + newsFirstAd +
                StringDecoder.decode(byteArrayOf(), 176) + newsAdInterval +
                Decryptor.decrypt2(byteArrayOf(), 123) + newsFont + "]"
    }

    companion object {
        @JvmField
        @Deprecated("no use")
        val KEY_PREFIX = StringDecoder.decode(byteArrayOf(), 71)

        @JvmField
        @Deprecated("no use")
        val KEY_ONE = Decryptor.decrypt2(byteArrayOf(), 191)

        @JvmField
        @Deprecated("no use")
        val KEY_TWO = Decryptor.decrypt2(byteArrayOf(), 224)
    }
}
