/*
 * Stores a prompt's texts, icons, message id and type, and loading and finish messages as a
 * Serializable bean that Gson fills from the annotated keys. Nullable text and icon fields have
 * OrEmpty getters that turn null into an empty string. loadingMsg and finishMsg have OrDefault
 * getters that fall back to decoded built-in strings. The companion gives Java callers a tag from
 * ConfigConstants and a decrypted defaultValue as static members.
 */
package app.ads.config3

import com.google.gson.annotations.SerializedName
import com.strings.decoder.StringDecoder
import app.crypto2.Decryptor
import app.config.ConfigConstants
import java.io.Serializable

/**
 * 提示配置
 */
class PromptConfig() : Serializable {
    companion object {
        @JvmStatic
        val tag: String = ConfigConstants.promptTag()
        @JvmField
        val defaultValue = Decryptor.decrypt2(byteArrayOf(), 136)
    }

    /**
     * icon1 图标
     */
    @SerializedName("icon1")
    private var icon1: String? = ""

    /**
     * icon2 图标
     */
    @SerializedName("icon2")
    private var icon2: String? = ""

    /**
     * msgId
     */
    @SerializedName("msgId")
    private var msgId: String = ""

    /**
     * msgType
     */
    @SerializedName("msgType")
    private var msgType: String = ""

    /**
     * text1 文本1
     */
    @SerializedName("text1")
    private var text1: String? = ""

    /**
     * text2 文本2
     */
    @SerializedName("text2")
    private var text2: String? = ""

    /**
     * btnText 按钮文本
     */
    @SerializedName("btnText")
    private var btnText: String? = ""

    /**
     * per
     */
    @SerializedName("per")
    private var per: String = Decryptor.decrypt2(byteArrayOf(), 214)

    /**
     * loadingMsg 加载中文本
     */
    @SerializedName("loadingMsg")
    private var loadingMsg: String? = null

    /**
     * finshMsg 完成文本
     */
    @SerializedName("finshMsg")
    private var finishMsg: String? = null

    /**
     * 获取加载中文本
     */
    fun getLoadingMsg(): String? {
        // This is the raw value and may be null; getLoadingMsgOrDefault supplies the fallback.
        return loadingMsg
    }

    /**
     * 获取text1文本
     */
    fun getText1(): String? {
        return text1
    }

    /**
     * 获取完成文本，若为空返回默认文本
     */
    fun getFinishMsgOrDefault(): String {
        // Only null triggers the decoded default, so an empty finishMsg is returned as it is.
        return finishMsg ?: StringDecoder.decode(byteArrayOf(), 88)
    }

    /**
     * 设置完成文本
     */
    fun setFinishMsg(finishMsg: String?) {
        // The JSON key is finshMsg while the field is finishMsg. @SerializedName overrides Gson's
        // naming strategy, so the field can be renamed without changing the JSON it reads.
        this.finishMsg = finishMsg
    }

    /**
     * 获取icon1图标
     */
    fun getIcon1(): String? {
        return icon1
    }

    /**
     * 获取icon2图标
     */
    fun getIcon2(): String? {
        return icon2
    }

    /**
     * 获取消息ID
     */
    fun getMsgId(): String {
        // msgId is non-null and defaults to an empty string, so it needs no OrEmpty variant.
        return msgId
    }

    /**
     * 获取text1文本，若为空返回空字符串
     */
    fun getText1OrEmpty(): String {
        // Gives an empty string for null, so the result can be used without a null check.
        return text1 ?: ""
    }

    /**
     * 获取加载中文本，若为空返回默认文本
     */
    fun getLoadingMsgOrDefault(): String {
        // As with finishMsg, only null falls back to the decoded default, and an empty loadingMsg
        // stays empty.
        return loadingMsg ?: StringDecoder.decode(byteArrayOf(), 159)
    }

    /**
     * 设置icon2图标
     */
    fun setIcon2(icon2: String?) {
        this.icon2 = icon2
    }

    /**
     * 获取按钮文本
     */
    fun getBtnText(): String? {
        return btnText
    }

    /**
     * 获取text2文本
     */
    fun getText2(): String? {
        return text2
    }

    /**
     * 获取text2文本，若为空返回空字符串
     */
    fun getText2OrEmpty(): String {
        return text2 ?: ""
    }

    /**
     * 设置text1文本
     */
    fun setText1(text1: String?) {
        this.text1 = text1
    }

    /**
     * 设置text2文本
     */
    fun setText2(text2: String?) {
        this.text2 = text2
    }

    /**
     * 设置per
     */
    fun setPer(per: String) {
        this.per = per
    }

    /**
     * 设置icon1图标
     */
    fun setIcon1(icon1: String?) {
        this.icon1 = icon1
    }

    /**
     * 设置加载中文本
     */
    fun setLoadingMsg(loadingMsg: String?) {
        this.loadingMsg = loadingMsg
    }

    /**
     * 设置消息ID
     */
    fun setMsgId(msgId: String) {
        this.msgId = msgId
    }

    /**
     * 获取按钮文本，若为空返回空字符串
     */
    fun getBtnTextOrEmpty(): String {
        return btnText ?: ""
    }

    /**
     * 获取完成文本
     */
    fun getFinishMsg(): String? {
        return finishMsg
    }

    /**
     * 获取消息类型
     */
    fun getMsgType(): String {
        return msgType
    }

    /**
     * 设置按钮文本
     */
    fun setBtnText(btnText: String?) {
        this.btnText = btnText
    }

    /**
     * 获取icon2图标，若为空返回空字符串
     */
    fun getIcon2OrEmpty(): String {
        return icon2 ?: ""
    }

    /**
     * 获取per
     */
    fun getPer(): String {
        // per is non-null and starts from a decrypted constant rather than empty text.
        return per
    }

    /**
     * 设置消息类型
     */
    fun setMsgType(msgType: String) {
        this.msgType = msgType
    }

    /**
     * 获取icon1图标，若为空返回空字符串
     */
    fun getIcon1OrEmpty(): String {
        return icon1 ?: ""
    }

}
