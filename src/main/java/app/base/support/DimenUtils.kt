/*
 * Supplies screen, bar and spacing sizes in pixels from the application resources, each stored in
 * its backing field the first time it is read. A field of 0 means not yet computed, so assigning 0
 * makes the next read compute it again. columnWidth is instead computed when the object
 * initialises, which needs AppContextHolder already set up.
 */
package app.base.support

import android.content.Context
import android.content.res.Resources
import app.crypto2.Decryptor
import app.toast.DensityUtil
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import kotlin.math.roundToInt

object DimenUtils {
    private val appContextLazy = lazy { AppContextHolder.getApplication() }
    private val appContext: Context get() = appContextLazy.value

    var screenWidth: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.displayMetrics.widthPixels
            }
            return field
        }
    var screenHeight: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.displayMetrics.heightPixels
            }
            return field
        }
    var statusBarHeight: Int = 0
        get() {
            if (field == 0) {
                field = DensityUtil.dpToPx(appContext, 24f)
            }
            return field
        }
    var tabBarHeight: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.getDimensionPixelOffset(R.dimen.ek6)
            }
            return field
        }
    var titleBarHeight: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.getDimensionPixelOffset(R.dimen.t1t)
            }
            return field
        }
    /**
     * Evaluated once when DimenUtils is first used, so it throws there if the app component is not
     * set.
     */
    val columnWidth: Int = DensityUtil.dpToPx(appContext, 48f)
    var cachedSpacing: Int = 0
        get() {
            if (field == 0) {
                field = DensityUtil.dpToPx(appContext, 1f)
            }
            return field
        }

    fun getSystemStatusBarHeight(): Int {
        val systemResources = Resources.getSystem()
        val resourceId = systemResources.getIdentifier(Decryptor.decrypt2(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 54))
        // getIdentifier returns 0 when the system has no matching resource, and the method then
        // returns 0.
        return if (resourceId != 0) {
            systemResources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun columnWidthFor(columnCount: Int, gap: Int, paddingStart: Int, paddingEnd: Int): Int =
        computeColumnWidth(screenWidth, columnCount, gap, paddingStart, paddingEnd)

    /**
     * Removes the gaps between columns and both paddings from the width, splits the rest evenly
     * and rounds. Example: width 1080, 3 columns, gap 30, paddings 45 and 45 gives (1080 - 60 -
     * 90) / 3 = 310.
     */
    fun computeColumnWidth(screenWidth: Int, columnCount: Int, gap: Int, paddingStart: Int, paddingEnd: Int): Int =
        ((screenWidth - (columnCount - 1) * gap - paddingStart - paddingEnd).toFloat() / columnCount).roundToInt()
}
