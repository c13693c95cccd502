/*
 * Holds a delay configuration that Gson fills from the annotated keys. It keeps the enable flag
 * and query interval as raw text, along with a list of rank-delay entries. toRankMap turns those
 * entries into a map keyed by a (start, end) rank pair. getQueryInvTimeOrDefault parses the
 * interval and falls back to 30.
 */
package app.ad.config

import com.google.gson.annotations.SerializedName
import com.strings.decoder.StringDecoder

/**
 * 广告延迟配置
 */
class AdDelayConfig {

    /**
     * 排名延迟配置列表
     */
    @SerializedName("delayRank")
    private var delayRank: List<RankDelayConfig>? = null

    /**
     * 是否启用延迟配置
     */
    @SerializedName("enable")
    private var enable: String? = null

    /**
     * 查询间隔时间
     */
    @SerializedName("queryInvTime")
    private var queryInvTime: String? = null

    /**
     * 规则排除列表
     */
    @SerializedName("ruleOutList")
    private var ruleOutList: List<String>? = null


    /**
     * This is the raw interval text; getQueryInvTimeOrDefault turns null or "abc" into 30.
     */
    fun getQueryInvTime(): String? = queryInvTime

    fun setEnable(enable: String?) {
        this.enable = enable
    }

    fun setRuleOutList(ruleOutList: List<String>?) {
        this.ruleOutList = ruleOutList
    }

    /**
     * 获取排名延迟配置列表
     */
    fun getDelayRank(): List<RankDelayConfig>? = delayRank

    /**
     * 将 delayRank 转换为 Map
     * key: Pair(startRank, endRank)
     * value: delay（延迟时间）
     */
    fun toRankMap(): HashMap<Pair<Long, Long>, Long> {
        // A new map is built on each call, and a null delayRank yields an empty map.
        val rankMap = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach { item ->
            val key = item.rank
            val value = item.delay

            // The rank text must split into exactly two parts on the decoded separator; entries
            // with any other count are skipped.
            val parts = key.split(StringDecoder.decode(byteArrayOf(-36), 254))
            if (parts.isNotEmpty() && parts.size == 2) {
                // 解析起始和结束排名
                val start = parts[0].toLongOrNull() ?: 0L
                // Unparsable bounds or delays become 0, so a malformed entry still lands in the
                // map, and a duplicate (start, end) pair keeps the later entry's delay.
                val end = parts[1].toLongOrNull() ?: 0L
                // 解析延迟时间
                val delay = value.toLongOrNull() ?: 0L
                // 存入 Map
                rankMap[Pair(start, end)] = delay
            }
        }
        return rankMap
    }

    /**
     * 获取是否启用延迟配置
     */
    fun getEnable(): String? = enable

    /**
     * 获取查询间隔时间
     * 默认 30
     */
    fun getQueryInvTimeOrDefault(): Long = queryInvTime?.toLongOrNull() ?: 30

    fun setDelayRank(delayRank: List<RankDelayConfig>?) {
        this.delayRank = delayRank
    }

    fun setQueryInvTime(queryInvTime: String?) {
        this.queryInvTime = queryInvTime
    }

    /**
     * 获取规则排除列表
     */
    fun getRuleOutList(): List<String>? {
        return ruleOutList
    }
}
