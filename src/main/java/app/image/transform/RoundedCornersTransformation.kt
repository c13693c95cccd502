/*
 * Clips a bitmap to a rounded rectangle whose four corners each take their own radius, as a Glide
 * transformation. The constructor takes radii in dp and the init block turns them into pixels for
 * the current screen density, and transform then draws the source through a bitmap shader, along a
 * path built from those pixel radii, into a same-sized pooled bitmap. The cache key, equals and
 * hashCode let Glide tell instances with different corners apart.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.crypto2.Decryptor
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransformation constructor(
    context: Context,
    topLeft: Float = 0f,
    bottomLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f
) : BitmapTransformation() {
    private val topLeft: Float
    private val topRight: Float
    private val bottomRight: Float
    private val bottomLeft: Float
    /**
     * In this initializer the corner names refer to the constructor parameters, so the key ends
     * with the dp values, not the pixel ones, appended in top-left, top-right, bottom-left,
     * bottom-right order.
     */
    private val cacheKey: String = Decryptor.decrypt2(byteArrayOf(), 36) + topLeft + topRight + bottomLeft + bottomRight
    private val keyBytes: ByteArray = cacheKey.toByteArray(Key.CHARSET)

    init {
        this.topLeft = dpToPx(context, topLeft).toFloat()
        this.topRight = dpToPx(context, topRight).toFloat()
        this.bottomRight = dpToPx(context, bottomRight).toFloat()
        this.bottomLeft = dpToPx(context, bottomLeft).toFloat()
    }

    /**
     * Equality compares only the four pixel radii held by the two instances.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RoundedCornersTransformation) {
            return topLeft == other.topLeft && topRight == other.topRight && bottomRight == other.bottomRight && bottomLeft == other.bottomLeft
        }
        return false
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode() + topLeft.hashCode() + topRight.hashCode() + bottomRight.hashCode() + bottomLeft.hashCode()
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 8 dp at density 2.75 gives
        // 22.5, which truncates to 22.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha has to be on so the area outside the rounded path can show as transparent rather
        // than opaque.
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // CLAMP repeats the edge pixels wherever the shader samples past the source; since the
        // rect below matches the source size, the image maps one to one onto the shape.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // x/y radius pairs in the order top-left, top-right, bottom-right, bottom-left
        val radii = floatArrayOf(
            topLeft,
            topLeft,
            topRight,
            topRight,
            bottomRight,
            bottomRight,
            bottomLeft,
            bottomLeft
        )
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }
}
