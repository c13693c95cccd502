/*
 * Holds one report record whose fields Gson maps to short JSON names through SerializedName, with
 * most string fields defaulting to values produced by decrypt2 calls. The two unset checks compare
 * a counter with another decrypt2 result, and toString joins decoded labels with the field values.
 */
package app.ad.config

import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.strings.decode.StringDecoder

data class ReportEvent(
    @SerializedName("atCtr")
    var atCounter: String? = null,

    @SerializedName("atTime")
    var atTime: Long = 0,

    @SerializedName("reportCtr")
    var reportCounter: String? = Decryptor.decrypt2(byteArrayOf(), 178),

    @SerializedName("actType")
    var actType: String = Decryptor.decrypt2(byteArrayOf(), 78),

    @SerializedName("sfCtr")
    var sfCounter: String? = StringDecoder.decrypt2(byteArrayOf(), 104),

    @SerializedName("scit")
    var scit: String? = StringDecoder.decrypt2(byteArrayOf(), 178)
) {
    fun isAtCounterUnset(): Boolean {
        return atCounter == Decryptor.decrypt2(byteArrayOf(), 108)
    }

    fun isReportCounterUnset(): Boolean {
        return reportCounter == StringDecoder.decrypt2(byteArrayOf(), 55)
    }

    fun getActTypeAsInt(): Int {
        // toInt throws on non-numeric text such as "a1" or an empty string, and the catch turns
        // that into 0.
        return try {
            actType.toInt()
        } catch (e: Exception) {
            0
        }
    }

    override fun toString(): String {
        // Null fields appear as the text "null", because Kotlin string concatenation renders them
        // that way.
        return StringDecoder.decrypt2(byteArrayOf(), 203) + atCounter +
               StringDecoder.decrypt2(byteArrayOf(), 127) + atTime +
               StringDecoder.decrypt2(byteArrayOf(), 142) + reportCounter +
               StringDecoder.decrypt2(byteArrayOf(), 83) + actType +
               Decryptor.decrypt2(byteArrayOf(), 70) + sfCounter +
               Decryptor.decrypt2(byteArrayOf(), 150) + scit + ")"
    }
}
