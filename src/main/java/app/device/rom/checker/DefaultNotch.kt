/*
 * Base notch policy that reports no notch. Its bounds come from a dimension resource looked up by
 * decoded name, type and package, and that height is placed on the screen edge matching the
 * display rotation. Subclasses override isEnabled and reuse getBounds or rotatedInsets.
 */
package app.device.rom.checker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import app.crypto2.Decryptor
import com.s.j.StringDecoder

open class DefaultNotch : OverlayPolicy {

    override fun isEnabled(context: Context): Boolean {
        return false
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun getBounds(context: Context): Rect {
        val resName: String = Decryptor.decrypt2(byteArrayOf(), 0xF1)
        val defType: String = StringDecoder.decode(byteArrayOf(), 0xC8)
        val pkg: String = StringDecoder.decode(byteArrayOf(), 6)
        val resId: Int = context.resources.getIdentifier(resName, defType, pkg)
        // getIdentifier returns 0 when the resource doesn't exist, so the inset falls back to 0
        // and every edge of the result is 0.
        val inset: Int = if (resId > 0) {
            context.resources.getDimensionPixelOffset(resId)
        } else {
            0
        }
        return rotatedInsets(context, inset)
    }

    /**
     * Places the inset on the edge that matches the current display rotation.
     */
    fun rotatedInsets(context: Context, inset: Int): Rect {
        val windowManager = context.getSystemService(
            Decryptor.decrypt2(byteArrayOf(), 0x4F)
        ) as WindowManager
        val rotation: Int = windowManager.defaultDisplay.rotation
        // Rotation 0 puts the inset at the top, 1 (90°) on the left and 3 (270°) on the right.
        // Rotation 2 and any other value give an empty Rect. For example, an inset of 80 at
        // rotation 1 yields Rect(80, 0, 0, 0).
        return when (rotation) {
            0 ->
                Rect(0, inset, 0, 0)

            1 ->
                Rect(inset, 0, 0, 0)

            3 ->
                Rect(0, 0, inset, 0)

            else ->
                Rect(0, 0, 0, 0)
        }
    }

}
