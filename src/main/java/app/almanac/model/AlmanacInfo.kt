/*
 * Models one day's almanac entry that Gson reads from JSON keyed by the SerializedName values;
 * Gson sets the private fields directly, so only lunarDate and avoid can be reached from outside.
 * equals and hashCode compare all nine fields by value, so an entry that has gone through a round
 * trip in AlmanacCache equals the original.
 */
package app.almanac.model

import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.s.j.StringDecoder
import java.io.Serializable

class AlmanacInfo : Serializable {

    @SerializedName("yi")
    private var suitable: String? = null

    @SerializedName("yinli")
    var lunarDate: String? = null

    @SerializedName("wuxing")
    private var element: String? = null

    @SerializedName("jishen")
    private var auspiciousGods: String? = null

    @SerializedName("yangli")
    private var solarDate: String? = null

    @SerializedName("baiji")
    private var taboos: String? = null

    @SerializedName("chongsha")
    private var clash: String? = null

    @SerializedName("xiongshen")
    private var inauspiciousGods: String? = null

    @SerializedName("ji")
    var avoid: String? = null

    /**
     * Returns true when at least one of suitable or lunarDate is filled; an object that has the
     * other seven fields set but these two null counts as empty.
     */
    fun hasData(): Boolean {
        return suitable != null || lunarDate != null
    }

    /**
     * Each field is compared with Kotlin ==, so two nulls are equal; the fields are checked in the
     * same order hashCode uses, so equal objects give equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlmanacInfo) return false

        if (suitable != other.suitable) return false
        if (lunarDate != other.lunarDate) return false
        if (element != other.element) return false
        if (auspiciousGods != other.auspiciousGods) return false
        if (solarDate != other.solarDate) return false
        if (taboos != other.taboos) return false
        if (clash != other.clash) return false
        if (inauspiciousGods != other.inauspiciousGods) return false
        if (avoid != other.avoid) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold in which a null field adds 0; with only lunarDate = "a" set,
        // the result is 31*0 + 97 = 97, which is then multiplied by 31 for each of the seven later
        // fields.
        var result = suitable?.hashCode() ?: 0
        result = 31 * result + (lunarDate?.hashCode() ?: 0)
        result = 31 * result + (element?.hashCode() ?: 0)
        result = 31 * result + (auspiciousGods?.hashCode() ?: 0)
        result = 31 * result + (solarDate?.hashCode() ?: 0)
        result = 31 * result + (taboos?.hashCode() ?: 0)
        result = 31 * result + (clash?.hashCode() ?: 0)
        result = 31 * result + (inauspiciousGods?.hashCode() ?: 0)
        result = 31 * result + (avoid?.hashCode() ?: 0)
        return result
    }

    /**
     * StringBuilder.append writes a null field as the text "null".
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(byteArrayOf(), 4))
            append(suitable)
            append(Decryptor.decrypt(byteArrayOf(), 50))
            append(lunarDate)
            append(Decryptor.decrypt(byteArrayOf(), 240))
            append(element)
            append(StringDecoder.decode(byteArrayOf(), 3))
            append(auspiciousGods)
            append(StringDecoder.decode(byteArrayOf(), 205))
            append(solarDate)
            append(Decryptor.decrypt(byteArrayOf(), 69))
            append(taboos)
            append(StringDecoder.decode(byteArrayOf(), 251))
            append(clash)
            append(StringDecoder.decode(byteArrayOf(), 158))
            append(inauspiciousGods)
            append(Decryptor.decrypt(byteArrayOf(), 187))
            append(avoid)
            append(")")
        }
    }
}
