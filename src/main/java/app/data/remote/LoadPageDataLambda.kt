/*
 * Fills a RemoteConfig2 from remote config values inside the fetchResult callback, then posts it
 * through a LiveData and returns that LiveData's first value. Most fields are overwritten only
 * when their string is non-empty, so values already on config survive missing keys, while
 * privacyValue is always set. An exception while fetching posts an error response instead.
 */
package app.data.remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ad.config.RemoteConfig2
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import app.crypto2.Decryptor
import app.dialog2.RemoteConfig
import app.net.response.ApiResponse
import com.s.j.StringDecoder
import kotlinx.coroutines.flow.first

/**
 * Suspends on data until it holds a value, so the caller receives the posted success or error
 * without touching the callback.
 */
val loadPageData: suspend (
    MutableLiveData<ApiResponse<RemoteConfig2>>,
    RemoteConfig2
) -> ApiResponse<RemoteConfig2> = { data, config ->
    try {
        // The callback's result code is not inspected; the config is filled and posted in every case.
        RemoteConfig.fetchInstance().fetchResult { _ ->
            val configA = RemoteConfig.fetchInstance().getConfigString(StringDecoder.decode(byteArrayOf(), 84))
            if (configA.isNotEmpty()) {
                // Only this one value adds an analytics event carrying the app version, and valueA
                // is stored either way.
                if (configA == StringDecoder.decode(byteArrayOf(), 109)) {
                    AnalyticsBridge.log(
                        StringDecoder.decode(byteArrayOf(), 80),
                        mapOf(
                            StringDecoder.decode(byteArrayOf(), 59) to AppSession.getAppInfoRef().getAppVersion(),
                            Decryptor.decrypt2(byteArrayOf(), 143) to StringDecoder.decode(byteArrayOf(), 78)
                        )
                    )
                }
                config.valueA = configA
            }

            // A missing or non-numeric value falls back to 1, so "abc" takes the first branch
            // while "0" or "-3" take the second.
            val configPrivacy = RemoteConfig.fetchInstance().getConfigString(Decryptor.decrypt2(byteArrayOf(), 116)).toIntOrNull() ?: 1
            if (configPrivacy > 0) {
                config.privacyValue = StringDecoder.decode(byteArrayOf(), 23)
            } else {
                config.privacyValue = Decryptor.decrypt2(byteArrayOf(), 105)
            }

            val wallpaperValue = RemoteConfig.fetchInstance().getNestedString(Decryptor.decrypt2(byteArrayOf(), 32))
            if (wallpaperValue.isNotEmpty()) {
                config.wallpaperValue = wallpaperValue
            }

            val permissionValue = RemoteConfig.fetchInstance().getNestedString(Decryptor.decrypt2(byteArrayOf(), 50))
            if (permissionValue.isNotEmpty()) {
                config.permissionValue = permissionValue
            }

            val homeValue = RemoteConfig.fetchInstance().getNestedString(Decryptor.decrypt2(byteArrayOf(), 102))
            if (homeValue.isNotEmpty()) {
                config.widgetValue = homeValue
            }

            val nqdtValue = RemoteConfig.fetchInstance().getNestedString(StringDecoder.decode(byteArrayOf(), 249))
            if (nqdtValue.isNotEmpty()) {
                config.nqdtValue = nqdtValue
            }

            // Logged even when nqdtValue is empty.
            AnalyticsBridge.log(
                StringDecoder.decode(byteArrayOf(), 230),
                mapOf(
                    Decryptor.decrypt2(byteArrayOf(), 68) to nqdtValue
                )
            )
            // The success response wraps the caller's own config object, which has been changed in
            // place above.
            data.postValue(ApiResponse.success(config))
        }
    } catch (e: Exception) {
        // A null exception message becomes the text "null" through toString().
        data.postValue(ApiResponse.of(message = e.message.toString()))
    }
    data.asFlow().first()
}
