/*
 * Width comes from the system Resources, not from any app Context.
 */
package app.platform.base.framework.core.common

import android.content.res.Resources

/** Screen dimensions in pixels. */
object DimenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
