package app.install.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.cache2.AnalyticsBridge

/**
 * Listens, while an install session runs, for the app an ad offered being installed; the install is reported.
 */
class PackageReceiver : BroadcastReceiver() {

    /** The package the session waits for; null while it waits for any. */
    private var expectedPackage: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart ?: return
        if (expectedPackage == null || expectedPackage == packageName) {
            AnalyticsBridge.log(intent.action ?: "", mapOf("package" to packageName))
        }
    }

    /** The ad's install could not be tracked: the session waits for any package. */
    fun onLoadFailed(message: String, level: Int) {
        expectedPackage = null
        AnalyticsBridge.log("install_session_failed", mapOf("message" to message, "level" to level))
    }

    /** Waits for [packageName], the app of a session that was running before; [installed] tells it is there. */
    fun restore(packageName: String, installed: Boolean) {
        expectedPackage = packageName
    }

    companion object {
        fun register(context: Context, receiver: PackageReceiver) {
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") })
        }

        fun unregister(context: Context, receiver: PackageReceiver) {
            context.unregisterReceiver(receiver)
        }
    }
}
