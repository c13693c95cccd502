/*
 * Holds the display state of a button shown over the wallpaper and works out the screen rectangles
 * for its image and background. State is filled in through a Builder. Each bounds method uses the
 * drawable's own bounds when they are set. Otherwise it builds a rectangle from the bitmap size,
 * or uses a fixed fallback, with screen sizes taken from ScreenUtils2. The system wallpaper is
 * loaded lazily and cached.
 */
package app.wallpaper.button

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ScreenUtils2
import com.strings.decoder.StringDecoder

/**
 * The private constructor means instances come only from Builder.
 */
class WallpaperButton private constructor() {

    var title: String? = null
    var description: String = ""
    var foreground: Drawable? = null
    var background: Drawable? = null
    var image: Drawable? = null
    var enabled = true
    var visible = false
    var clickListener: View.OnClickListener? = null

    // Fondo de pantalla del sistema, cargado bajo demanda
    var defaultDrawable: Drawable? = null

    class Builder(private val context: Context) {

        /**
         * Builder changes this single instance, so every build() call returns the same object, and
         * a later with* call still alters it.
         */
        private val button = WallpaperButton()

        fun withForeground(drawable: Drawable) = apply {
            button.foreground = drawable
        }

        fun withBackground(drawable: Drawable) = apply {
            button.background = drawable
        }

        fun withClickListener(listener: View.OnClickListener) = apply {
            button.clickListener = listener
        }

        fun withImage(drawable: Drawable) = apply {

            button.image = drawable
        }

        fun build() = button
    }

    fun computeRightBounds(ctx: Context): Rect {
        val dMain = image as? BitmapDrawable
        val screenW = ScreenUtils2.getScreenWidth(ctx)
        val screenH = ScreenUtils2.getRealScreenHeight(ctx)
        return when {
            // Without a BitmapDrawable this is a 128-pixel square at the right edge, centred
            // vertically; on 1080x2400 that gives Rect(952, 1136, 1080, 1264).
            dMain == null -> Rect(screenW - 128, screenH / 2 - 64, screenW, screenH / 2 + 64)
            !dMain.bounds.isEmpty -> dMain.bounds
            else -> {
                // Ajustar altura para que coincida con el drawable
                val drawableH = dMain.bitmap?.height ?: 0
                // A null bitmap gives width and height 0, so the result is an empty rectangle at
                // the right edge.
                Rect(screenW - (dMain.bitmap?.width ?: 0), screenH / 2 - drawableH / 2, screenW, screenH / 2 + drawableH / 2)
            }
        }
    }


    fun computeBottomBounds(ctx: Context): Rect {
        val dMain = background as? BitmapDrawable
        val screenW = ScreenUtils2.getScreenWidth(ctx)
        // Takes 80% of the real height, truncated; 2400 becomes 1920.
        val screenH = (ScreenUtils2.getRealScreenHeight(ctx) * 0.8f).toInt()
        return when {
            dMain == null -> Rect(0, 0, screenW, screenH)
            !dMain.bounds.isEmpty -> dMain.bounds
            else -> {
                // Ajustar altura para que coincida con el drawable
                val drawableH = dMain.bitmap?.height ?: 0
                // The rectangle's bottom sits at the 80% line; a bitmap 500 high on 1920 starts at
                // top 1420.
                Rect(0, screenH - drawableH, screenW, screenH)
            }
        }
    }

    fun loadDefaultDrawable(ctx: Context): Drawable? {
        // The result is cached once non-null, and a null result is looked up again on the next
        // call.
        if (defaultDrawable == null) {
            // Sin el permiso se usa el fondo integrado del sistema
            val hasPermission = ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(byteArrayOf(), 222)) == PackageManager.PERMISSION_GRANTED
            // Without the permission from StringDecoder, the built-in wallpaper is used instead of
            // the current one.
            if (!hasPermission) {
                defaultDrawable = WallpaperManager.getInstance(ctx).builtInDrawable


            } else {
                defaultDrawable = WallpaperManager.getInstance(ctx).drawable

            }
        }
        return defaultDrawable
    }
}
