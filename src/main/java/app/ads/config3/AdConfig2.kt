package app.ads.config3

import com.google.gson.annotations.SerializedName

/** An ad style setting: its key and value, its animation style; [AdScene] is a scene an ad style applies to. */
class AdConfig2 {
    @SerializedName("key")
    var key: String = ""

    @SerializedName("value")
    var value: String = ""

    @SerializedName("animStyle")
    var animStyle: String = ""

    class AdScene {
        @SerializedName("name")
        var name: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("id")
        var id: String = ""

        @SerializedName("items")
        var items: List<String>? = null
    }
}
