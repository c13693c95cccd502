package app.device.rom.checker

import android.content.Context
import android.graphics.Rect

/** A ROM's notch check: whether the screen has a notch, and the insets it takes. */
interface OverlayPolicy {

    fun isEnabled(context: Context): Boolean

    fun getBounds(context: Context): Rect
}
