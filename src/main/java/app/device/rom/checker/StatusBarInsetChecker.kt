package app.device.rom.checker

import android.content.Context

/** Notch check for ROMs whose notch always lies within the status bar: the inset is the status bar height. */
class StatusBarInsetChecker : DefaultNotch() {

    override fun isEnabled(context: Context): Boolean {
        return true
    }
}
