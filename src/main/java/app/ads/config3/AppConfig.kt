/*
 * Holds a set of string flags read from JSON, where Gson maps each @SerializedName key onto a
 * constructor property, and answers yes/no questions by comparing single flags with fixed strings
 * decoded through Decryptor.decrypt2 or StringDecoder.decode. Callers read the flags through
 * getters and predicates and can overwrite them with setters, so the predicates always reflect the
 * latest values. Because every constructor property takes part in the generated equals and
 * hashCode, an instance changed by a setter should not stay as a key in a hash-based collection.
 * toString prints only ten of the flags and leaves out the report, charge, withdraw and zone
 * values.
 */
package app.ads.config3

import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.s.j.StringDecoder

/**
 * 主配置实体类，持有全部配置标志位
 * 包含手机号、谷歌、货币、提现、彩票、营销、开关等开关配置项
 */
data class AppConfig(
    // 工具开关标志位，比较是否为特定值判断
    @SerializedName("tool")
    private var toolFlag: String?,
    // N1 特征标志位
    @Label("n1")
    private var n1Flag: String?,
    // O1 特征标志位
    @Label("o1")
    private var o1Flag: String?,
    @SerializedName("phone")
    private var phoneFlag: String? = "",
    @SerializedName("ggl")
    private var googleFlag: String? = "",
    @SerializedName("ccy")
    private var currencyCode: String? = "",
    @SerializedName("wd")
    private var withdrawFlag: String? = "",
    @SerializedName("lottery")
    private var lotteryFlag: String? = "",
    @SerializedName("yx")
    private var marketingFlag: String? = "",
    // P1 特征标志位
    @Label("p1")
    private var p1Flag: String? = "",
    @SerializedName("csy")
    private var csyFlag: String? = "",
    @SerializedName("r_enable")
    private var reportEnable: String? = Decryptor.decrypt2(byteArrayOf(), 129),
    @SerializedName("r_enable2")
    private var reportEnable2: String? = StringDecoder.decode(byteArrayOf(), 119),
    @SerializedName("r_report")
    private var reportFlag: String? = StringDecoder.decode(byteArrayOf(), 206),
    @SerializedName("c_enable")
    private var chargeEnable: String? = Decryptor.decrypt2(byteArrayOf(), 191),
    @SerializedName("z_enable")
    private var zoneEnable: String = Decryptor.decrypt2(byteArrayOf(), 238),
    @SerializedName("z_actType")
    private var zoneActType: String = Decryptor.decrypt2(byteArrayOf(), 106)
) {

    /**
     * 设置报表开关
     */
    fun setReportEnable(value: String?) {
        // A null value makes isReportEnableDefault return true without comparing anything.
        reportEnable = value
    }

    /**
     * 判断 P1 标志是否匹配
     */
    fun isP1Match(): Boolean = p1Flag == Decryptor.decrypt2(byteArrayOf(), 218)

    /**
     * 判断货币是否匹配
     */
    fun isCurrencyMatch(): Boolean = currencyCode == Decryptor.decrypt2(byteArrayOf(), 174)

    /**
     * 设置营销开关
     */
    fun setMarketingFlag(value: String?) {
        // isMarketingDefault returns true for both null and "" here, because it checks
        // isNullOrEmpty before the string comparison.
        marketingFlag = value
    }

    /**
     * 判断 zoneEnable 是否为有效值（不等于指定值）
     */
    fun isZoneActive(): Boolean = zoneEnable != StringDecoder.decode(byteArrayOf(), 79)

    /**
     * 获取工具标志位
     */
    fun getToolFlag(): String? = toolFlag

    /**
     * 设置充值开关
     */
    fun setChargeEnable(value: String?) {
        // isChargeEnableMatch turns an empty value into null before comparing, so "" and null give
        // the same result.
        chargeEnable = value
    }

    /**
     * 获取 CSY 标志位
     */
    fun getCsyFlag(): String? = csyFlag

    /**
     * 获取 z_enable 标志位
     */
    fun getZoneEnable(): String = zoneEnable

    /**
     * 判断手机号是否匹配
     */
    fun isPhoneMatch(): Boolean = phoneFlag == Decryptor.decrypt2(byteArrayOf(), 12)

    /**
     * 设置货币代码
     */
    fun setCurrencyCode(value: String?) {
        // isCurrencyMatch uses Kotlin ==, so the match is exact and case-sensitive: for example,
        // "usd" and "USD" are different values.
        currencyCode = value
    }

    /**
     * 设置 O1 标志位
     */
    fun setO1Flag(value: String?) {
        // No predicate in this class reads o1Flag; it is shown only by getO1Flag and toString.
        o1Flag = value
    }

    /**
     * 判断谷歌标志是否匹配
     */
    fun isGoogleMatch(): Boolean = googleFlag == StringDecoder.decode(byteArrayOf(), 217)

    /**
     * 获取报表标志位
     */
    fun getReportFlag(): String? = reportFlag

    /**
     * 获取 P1 标志位
     */
    fun getP1Flag(): String? = p1Flag

    /**
     * 设置 P1 标志位
     */
    fun setP1Flag(value: String?) {
        // Both isP1Match and the toString output use this value.
        p1Flag = value
    }

    /**
     * 设置 N1 标志位
     */
    fun setN1Flag(value: String?) {
        // Changing n1Flag changes the result of isN1Match and the n1 part of toString.
        n1Flag = value
    }

    /**
     * 判断营销标志是否为空或等于指定值
     */
    fun isMarketingDefault(): Boolean = marketingFlag.isNullOrEmpty() || marketingFlag == StringDecoder.decode(
        byteArrayOf(),
        235
    )

    /**
     * 获取 reportEnable2 值
     */
    fun getReportEnable2(): String? = reportEnable2

    /**
     * 判断 reportEnable2 为 null 或等于指定值
     */
    fun isReportEnable2Default(): Boolean = reportEnable2 == null || reportEnable2 == StringDecoder.decode(
        byteArrayOf(),
        5
    )

    /**
     * 设置 CSY 标志位
     */
    fun setCsyFlag(value: String?) {
        // isCsyEmpty turns an empty string into null before comparing, so clearing the flag with
        // "" works like passing null.
        csyFlag = value
    }

    /**
     * 判断彩票标志是否匹配
     */
    fun isLotteryMatch(): Boolean = lotteryFlag == StringDecoder.decode(byteArrayOf(), 251)

    /**
     * 设置 zone 活动类型
     */
    fun setZoneActType(value: String) {
        // The parameter is non-null, unlike most setters here, because zoneActType is declared as
        // String. Null from Kotlin callers is rejected at compile time.
        zoneActType = value
    }

    /**
     * 设置 reportEnable2 值
     */
    fun setReportEnable2(value: String?) {
        // isReportEnable2Default checks only for null. An empty string still goes on to the string
        // comparison.
        reportEnable2 = value
    }

    /**
     * 判断 N1 标志是否匹配
     */
    fun isN1Match(): Boolean = n1Flag == StringDecoder.decode(byteArrayOf(), 16)

    /**
     * 判断提现标志是否匹配
     */
    fun isWithdrawMatch(): Boolean = withdrawFlag == Decryptor.decrypt2(byteArrayOf(), 128)

    /**
     * 设置提现标志位
     */
    fun setWithdrawFlag(value: String?) {
        // Only isWithdrawMatch and getWithdrawFlag read this value; toString leaves it out.
        withdrawFlag = value
    }

    /**
     * 判断工具标志是否匹配
     */
    fun isToolMatch(): Boolean = toolFlag == StringDecoder.decode(byteArrayOf(), 172)

    /**
     * 获取提现标志位
     */
    fun getWithdrawFlag(): String? = withdrawFlag

    /**
     * 设置手机标志位
     */
    fun setPhoneFlag(value: String?) {
        // isPhoneMatch compares this value with ==, so setting it to null can match only if the
        // decoded comparison string is null too.
        phoneFlag = value
    }

    /**
     * 获取手机标志位
     */
    fun getPhoneFlag(): String? = phoneFlag

    /** The config's state code (-1, 0, 1 or 2); -1 until one is set. */
    private var code: Int = -1

    /**
     * code is declared in the class body, not in the constructor, so the generated equals,
     * hashCode, copy and component functions ignore it.
     */
    fun getCode(): Int = code

    /**
     * 设置工具标志位
     */
    fun setToolFlag(value: String?) {
        // isToolMatch and toString both read toolFlag after this assignment.
        toolFlag = value
    }

    /**
     * 设置彩票标志位
     */
    fun setLotteryFlag(value: String?) {
        // isLotteryMatch depends on this value.
        lotteryFlag = value
    }

    /**
     * 判断非空的 CSY 标志是否等于指定值
     */
    fun isCsyEmpty(): Boolean {
        // takeIf maps "" to null, so an empty flag and a missing flag take the same path through
        // the comparison.
        val csy = csyFlag?.takeIf { it.isNotEmpty() }
        // The result is true only when the non-empty flag equals the decoded string exactly.
        // Despite the method's name, it does not test whether the flag is empty.
        return csy == Decryptor.decrypt2(byteArrayOf(), 80)
    }

    /**
     * 获取报表开关
     */
    fun getReportEnable(): String? = reportEnable

    /**
     * 获取充值开关
     */
    fun getChargeEnable(): String? = chargeEnable

    /**
     * 获取 zone 活动类型
     */
    fun getZoneActType(): String = zoneActType

    /**
     * 获取彩票标志位
     */
    fun getLotteryFlag(): String? = lotteryFlag

    /**
     * 获取 N1 标志位
     */
    fun getN1Flag(): String? = n1Flag

    /**
     * 获取营销标志位
     */
    fun getMarketingFlag(): String? = marketingFlag

    /**
     * 获取谷歌标志位
     */
    fun getGoogleFlag(): String? = googleFlag

    /**
     * 判断非空的充值开关是否匹配
     */
    fun isChargeEnableMatch(): Boolean {
        // An empty chargeEnable becomes null here, in the same way as in isCsyEmpty and
        // isReportFlagMatch.
        val enable = chargeEnable?.takeIf { it.isNotEmpty() }
        // The result is true only on an exact, case-sensitive match with the decoded string.
        return enable == StringDecoder.decode(byteArrayOf(), 68)
    }

    /**
     * 设置谷歌标志位
     */
    fun setGoogleFlag(value: String?) {
        // isGoogleMatch compares this value as it is, with no null or empty handling.
        googleFlag = value
    }

    /**
     * 获取 O1 标志位
     */
    fun getO1Flag(): String? = o1Flag

    /**
     * 判断报表开关是否默认值（null 或等于指定值）
     */
    fun isReportEnableDefault(): Boolean = reportEnable == null || reportEnable == Decryptor.decrypt2(
        byteArrayOf(),
        224
    )

    /**
     * 获取货币代码
     */
    fun getCurrencyCode(): String? = currencyCode

    /**
     * 判断非空的报表标志是否匹配
     */
    fun isReportFlagMatch(): Boolean {
        // A reportFlag of "" is handled here as null.
        val flag = reportFlag?.takeIf { it.isNotEmpty() }
        // The result is true only when the non-empty reportFlag equals the decoded string.
        return flag == StringDecoder.decode(byteArrayOf(), 145)
    }

    /**
     * 设置报表标志位
     */
    fun setReportFlag(value: String?) {
        // isReportFlagMatch reads this value; toString does not include it.
        reportFlag = value
    }

    /**
     * 设置 z_enable 标志位
     */
    fun setZoneEnable(value: String) {
        // isZoneActive is inverted compared with the other predicates: it returns true when
        // zoneEnable differs from its decoded string, so most new values make it true.
        zoneEnable = value
    }

    /**
     * 只输出部分字段
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 228) + toolFlag +
            Decryptor.decrypt2(byteArrayOf(), 237) + n1Flag +
            Decryptor.decrypt2(byteArrayOf(), 5) + o1Flag +
            Decryptor.decrypt2(byteArrayOf(), 27) + phoneFlag +
            StringDecoder.decode(byteArrayOf(), 95) + lotteryFlag +
            StringDecoder.decode(byteArrayOf(), 64) + googleFlag +
            Decryptor.decrypt2(byteArrayOf(), 198) + currencyCode +
            Decryptor.decrypt2(byteArrayOf(), 180) + marketingFlag +
            StringDecoder.decode(byteArrayOf(), 141) + p1Flag +
            StringDecoder.decode(byteArrayOf(), 172) + csyFlag
}
