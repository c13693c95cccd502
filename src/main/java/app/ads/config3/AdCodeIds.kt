/*
 * Carries the interstitial, pre, exciting, banner and min ad code ids plus an SDK app id, filled
 * by Gson from matching JSON keys. Every field defaults to an empty string, and the accessors are
 * plain get/set pairs with no checks.
 */
package app.ads.config3

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    /**
     * When a key is missing from the JSON, its field keeps the empty-string default, because this
     * class has a no-arg constructor that Gson can call.
     */
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    private var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId")
    private var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    private var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
    private var sdkAppid: String = ""

    fun getMinAdCodeId(): String = minAdCodeId

    fun setExcitingAdCodeId(excitingAdCodeId: String) {
        this.excitingAdCodeId = excitingAdCodeId
    }

    fun setMinAdCodeId(minAdCodeId: String) {
        this.minAdCodeId = minAdCodeId
    }

    fun getBannerCodeId(): String = bannerCodeId

    fun getPreAdCodeId(): String = preAdCodeId

    fun setSdkAppid(sdkAppid: String) {
        this.sdkAppid = sdkAppid
    }

    fun setPreAdCodeId(preAdCodeId: String) {
        this.preAdCodeId = preAdCodeId
    }

    fun getExcitingAdCodeId(): String = excitingAdCodeId

    fun getInterstitialCodeId(): String = interstitialCodeId

    fun setBannerCodeId(bannerCodeId: String) {
        this.bannerCodeId = bannerCodeId
    }

    fun setInterstitialCodeId(interstitialCodeId: String) {
        this.interstitialCodeId = interstitialCodeId
    }

    fun getSdkAppid(): String = sdkAppid
}
