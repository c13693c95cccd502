/*
 * Holds remote settings that Gson fills from JSON, mapping each @SerializedName key onto a
 * property. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys absent from the JSON keep these defaults. The is…Enabled properties
 * compare a raw string field with decoded text on every read.
 */
package app.ad.config

import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.s.j.StringDecoder

data class RemoteConfig2(
    @SerializedName(value = "showPrivacy")
    var privacyValue: String? = StringDecoder.decode(byteArrayOf(), 44),
    
    @SerializedName(value = "showWallpaper")
    var wallpaperValue: String? = Decryptor.decrypt(byteArrayOf(), 39),
    
    @SerializedName(value = "showPermission")
    var permissionValue: String? = Decryptor.decrypt(byteArrayOf(), 167),
    
    @SerializedName(value = "a")
    var valueA: String? = Decryptor.decrypt(byteArrayOf(), 212),
    
    @SerializedName(value = "b")
    var valueB: String? = StringDecoder.decode(byteArrayOf(), 139),
    
    @SerializedName(value = "permissionCtr")
    var permissionCtr: String = StringDecoder.decode(byteArrayOf(), 188),
    
    @SerializedName(value = "permissionTimeoutInit")
    var permissionTimeoutInit: String? = null,
    
    @SerializedName(value = "maxPerSdk")
    var maxPerSdk: Int = 28,
    
    @SerializedName(value = "showWidget")
    var widgetValue: String? = StringDecoder.decode(byteArrayOf(), 250),
    
    @SerializedName(value = "nqdt")
    var nqdtValue: String? = StringDecoder.decode(byteArrayOf(), 76),
) {
    /**
     * Matching is exact and case-sensitive, so a null valueA or any other text yields false.
     */
    val isValueAEnabled: Boolean
        get() = valueA == StringDecoder.decode(byteArrayOf(), 205)
    
    val isWallpaperEnabled: Boolean
        get() = wallpaperValue == StringDecoder.decode(byteArrayOf(), 240)
    
    val isPermissionEnabled: Boolean
        get() = permissionValue == Decryptor.decrypt(byteArrayOf(), 192)
    
    val isPrivacyEnabled: Boolean
        get() = privacyValue == StringDecoder.decode(byteArrayOf(), 198)

    // Only a subset of the fields is included here
    override fun toString(): String {
        // This replaces the generated toString, so valueB, permissionCtr, permissionTimeoutInit,
        // maxPerSdk and widgetValue never appear, and a null field prints as "null".
        return Decryptor.decrypt(byteArrayOf(), 143) +
            privacyValue + Decryptor.decrypt(byteArrayOf(), 167) + wallpaperValue +
            StringDecoder.decode(byteArrayOf(), 123) + permissionValue +
            Decryptor.decrypt(byteArrayOf(), 82) + valueA +
            Decryptor.decrypt(byteArrayOf(), 247) + nqdtValue + ")"
    }
}
