/*
 * Gson maps a response whose top-level object holds one nested object of attribution fields.
 * Fields are matched by their SerializedName keys, so Kotlin property names can change freely, but
 * the keys must match the JSON.
 */
package app.ad.api.model

import com.google.gson.annotations.SerializedName

class AdResponse {
    /**
     * This stays null when the JSON has no info key, so callers must check it before reading any
     * fields.
     */
    @SerializedName("info")
    var info: AdInfo2? = null

    class AdInfo2 {
        /**
         * A missing key keeps the empty-string default. An explicit JSON null is written by
         * reflection and leaves null in this non-null property.
         */
        @SerializedName("result")
        var result: String = ""

        @SerializedName("spreadurl")
        var spreadUrl: String = ""

        @SerializedName("spreadname")
        var spreadName: String = ""

        @SerializedName("channel")
        var channel: String = ""

        @SerializedName("clicktime")
        var clickTime: String = ""

        @SerializedName("ua")
        var userAgent: String = ""

        @SerializedName("uip")
        var userIp: String = ""

        @SerializedName("planid")
        var planId: String = ""

        @SerializedName("groupid")
        var groupId: String = ""

        @SerializedName("csite")
        var site: String = ""

        @SerializedName("ctype")
        var clickType: String = ""

        @SerializedName("creativeid")
        var creativeId: String = ""

        @SerializedName("subchannel")
        var subChannel: String = ""

        @SerializedName("planname")
        var planName: String = ""

        @SerializedName("groupname")
        var groupName: String = ""

        @SerializedName("creativename")
        var creativeName: String = ""

        @SerializedName("vid")
        var videoId: String = ""

        @SerializedName("accountid")
        var accountId: String = ""
    }
}
