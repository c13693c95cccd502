package app.airplane.mode.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.binding.mapper2.NetworkState
import app.binding.mapper2.PlatformChecks
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import app.logging.create.core.log.output.Logger2
import java.lang.ref.WeakReference

class AirplaneModeReceiver : CacheWorker {

    companion object {
        private val tagName = Decryptor.decrypt2(byteArrayOf(), 129)
        private val actionName = StringDecoder.decode(byteArrayOf(), 195)
        private val keyName = StringDecoder.decode(byteArrayOf(), 153)
        private val uriString = StringDecoder.decode(byteArrayOf(), 159)
        private val extraName = StringDecoder.decode(byteArrayOf(), 241)
    }

    private var contextRef: WeakReference<Context>? = null
    private var receiver: BroadcastReceiver? = null
    private val handler = Handler(Looper.getMainLooper())

    private val settingsObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            if (uri == null) return
            val uriString = uri.toString()
            if (!uriString.contains(StringDecoder.decode(byteArrayOf(), 158))) return

            Logger2.debug(StringDecoder.decode(byteArrayOf(), 248), Decryptor.decrypt2(byteArrayOf(), 20) + uri)
            contextRef?.get()?.let { ctx ->
                val resolver = ctx.contentResolver ?: return
                try {
                    val airplaneOn = Settings.Secure.getInt(resolver, Decryptor.decrypt2(byteArrayOf(), 7))
                    Logger2.debug(Decryptor.decrypt2(byteArrayOf(), 181), Decryptor.decrypt2(byteArrayOf(), 112) + airplaneOn + "]")
                    if (airplaneOn == -1) {
                        sendAirplaneBroadcast(true)
                    }
                    val airplaneMode = Settings.Secure.getInt(resolver, Decryptor.decrypt2(byteArrayOf(), 196))
                    if (airplaneMode == 0) {
                        sendAirplaneBroadcast(true)
                    }
                    Logger2.debug(StringDecoder.decode(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 251) + airplaneMode + "]")
                } catch (e: Exception) {
                    Logger2.error(Decryptor.decrypt2(byteArrayOf(), 75), Decryptor.decrypt2(byteArrayOf(), 49) + e.message)
                }
            }
        }
    }

    private fun sendAirplaneBroadcast(enabled: Boolean) {
        contextRef?.get()?.let { ctx ->
            val fakeIntent = Intent(StringDecoder.decode(byteArrayOf(), 203)).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 197), enabled)
            }
            Logger2.info(Decryptor.decrypt2(byteArrayOf(), 179), Decryptor.decrypt2(byteArrayOf(), 205) + enabled)
            receiver?.onReceive(ctx, fakeIntent)
        }
    }

    override fun configureFilter(filter: IntentFilter) {
        if (PlatformChecks.VersionGate.isSupported()) {
            filter.addAction(StringDecoder.decode(byteArrayOf(), 33))
            Logger2.debug(Decryptor.decrypt2(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 6))
        }
    }

    override fun register(context: Context) {
        if (PlatformChecks.VersionGate.isSupported()) {
            try {
                context.contentResolver.unregisterContentObserver(settingsObserver)
            } catch (t: Throwable) {
                Logger2.error(Decryptor.decrypt2(byteArrayOf(), 178), Decryptor.decrypt2(byteArrayOf(), 62) + t.message)
            }
        }
    }

    override fun unregister(context: Context, broadcastReceiver: BroadcastReceiver) {
        if (PlatformChecks.VersionGate.isSupported()) {
            contextRef = WeakReference(context)
            receiver = broadcastReceiver
            try {
                context.contentResolver.registerContentObserver(
                    Uri.parse(Decryptor.decrypt2(byteArrayOf(), 175)),
                    true,
                    settingsObserver
                )
                context.contentResolver.registerContentObserver(
                    Uri.parse(StringDecoder.decode(byteArrayOf(), 202)),
                    true,
                    settingsObserver
                )
            } catch (t: Throwable) {
                Logger2.error(Decryptor.decrypt2(byteArrayOf(), 98), Decryptor.decrypt2(byteArrayOf(), 255) + t.message)
            }
        }
    }

    override fun parseIntent(intent: Intent): NetworkState? {
        val enabled = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 145), false)
        Logger2.info(Decryptor.decrypt2(byteArrayOf(), 146), Decryptor.decrypt2(byteArrayOf(), 252) + enabled)
        return if (enabled) {
            NetworkState(
                isAirplaneMode = true,
                networkGeneration = StringDecoder.decode(byteArrayOf(), 238),
                timestamp = System.currentTimeMillis()
            )
        } else null
    }

    override fun isAction(action: String) = Decryptor.decrypt2(byteArrayOf(), 204) == action
}
