package app.ad.config

import com.google.gson.annotations.SerializedName

/**
 * JSON 内单条配置
 */
data class RankDelayConfig(
    @SerializedName("rank")  val rank: String,
    @SerializedName("delay") val delay: String
)
