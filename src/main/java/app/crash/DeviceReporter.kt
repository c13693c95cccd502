package app.crash

import app.log.Logger2
import app.base.support.AppContextHolder
import app.browser.web.AdReporter
import app.cache2.AppSession
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import com.xxz.sjzhfd.R
import device.security.check.DeviceSecurityChecker
import okio.ByteString.Companion.toByteString

object DeviceReporter {

    // Joins the session parameters, encodes them as base64url and opens the resulting address.
    fun reportHash() {
        val url = try {
            val params = listOf(
                StringDecoder.decode(byteArrayOf(), 235) to AppSession.getAppKey(),
                Decryptor.decrypt2(byteArrayOf(), 245) to AppSession.getBrand(),
                Decryptor.decrypt2(byteArrayOf(), 233) to AppSession.getAppId()
            )
            val joined = params.joinToString(Decryptor.decrypt2(byteArrayOf(), 195)) { pair ->
                "${pair.first}=${pair.second}"
            }
            Logger2.log(StringDecoder.decode(byteArrayOf(), 42) + joined)
            val base64Encoded = joined.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            Logger2.log(StringDecoder.decode(byteArrayOf(), 113) + base64Encoded)
            AppSession.getParam(StringDecoder.decode(byteArrayOf(), 140)) + StringDecoder.decode(byteArrayOf(), 19) + base64Encoded
        } catch (e: Exception) {
            Decryptor.decrypt2(byteArrayOf(), 199)
        }
        AdReporter.report(
            null,
            AdReporter.AdEvent(
                url,
                StringDecoder.decode(byteArrayOf(), 226),
                Decryptor.decrypt2(byteArrayOf(), 165)
            )
        )
    }

    fun reportSession() {
        val appName = getAppName()
        val currentDeviceId = getDeviceId()
        val message = DeviceSecurityChecker.buildLogMessage(
            getVersionCode(),
            appName,
            currentDeviceId
        )
        AdReporter.report(
            null,
            AdReporter.AdEvent(
                message,
                StringDecoder.decode(byteArrayOf(), 35),
                Decryptor.decrypt2(byteArrayOf(), 14)
            )
        )
    }

    fun sendErrorLog() {
        val url = AppSession.getParam(Decryptor.decrypt2(byteArrayOf(), 111)) + Decryptor.decrypt2(byteArrayOf(), 240)
        AdReporter.report(
            null,
            AdReporter.AdEvent(
                url,
                StringDecoder.decode(byteArrayOf(), 29),
                Decryptor.decrypt2(byteArrayOf(), 132)
            )
        )
    }

    fun reportEvent() {
        val appName = getAppName()
        val currentDeviceId = getDeviceId()

        val message = DeviceSecurityChecker.formatWarning(
            getVersionCode(),
            appName,
            currentDeviceId
        )

        AdReporter.report(
            null,
            AdReporter.AdEvent(
                message,
                StringDecoder.decode(byteArrayOf(), 217),
                Decryptor.decrypt2(byteArrayOf(), 216)
            )
        )
    }

    fun getVersionCode(): Int = AppSession.getProcessType()

    private fun getAppName(): String = AppContextHolder.getString(R.string.app_name)

    private fun getDeviceId(): String = AppSession.getChannel()

}
