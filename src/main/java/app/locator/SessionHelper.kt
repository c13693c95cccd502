/*
 * Exposes session hooks that forward to DeviceReporter, plus values read from AppSession,
 * PromoManager and a lazily located SessionService; bind does nothing.
 */
package app.locator

import androidx.appcompat.app.AppCompatActivity
import app.cache2.AppSession
import app.config.remote.PromoManager
import app.crash.DeviceReporter
import app.crypto2.Decryptor
import app.base.common.startup.service.SessionService

object SessionHelper {

    fun start() = DeviceReporter.reportEvent()

    fun bind(activity: AppCompatActivity) = Unit

    fun stop() = DeviceReporter.reportSession()

    /**
     * Re-read from AppSession on every access; the value is not cached.
     */
    val token: String
        get() = AppSession.getAppVersion()

    val userId: String
        get() = PromoManager.shared().fetch(Decryptor.decrypt2(byteArrayOf(), 0x3d))

    val lazyService = lazy { ServiceLocator.getInstance(SessionService::class.java) }

    fun resume() = DeviceReporter.reportHash()
}
