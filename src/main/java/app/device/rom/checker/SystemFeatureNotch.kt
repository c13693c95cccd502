/*
 * Reports a notch when the package manager has a runtime-decoded system feature; bounds come from
 * DefaultNotch.
 */
package app.device.rom.checker

import android.content.Context
import app.crypto2.Decryptor

class SystemFeatureNotch : DefaultNotch() {

    override fun isEnabled(context: Context): Boolean {
        val featureId: String = Decryptor.decrypt2(byteArrayOf(), 0x12)
        return context.packageManager
            .hasSystemFeature(featureId)
    }

}
