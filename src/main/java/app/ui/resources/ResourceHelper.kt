/*
 * Loads drawables and strings from the application's Resources. The Resources object is fetched
 * again from AppState.application on every call instead of being cached. getDrawable passes no
 * theme.
 */
package app.ui.resources

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.core.AppState

object ResourceHelper {
    val resources: Resources
        get() = AppState.application.resources

    fun getDrawable(@DrawableRes drawableId: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, drawableId, null)
    }

    fun getString(@StringRes stringId: Int): String {
        return resources.getString(stringId)
    }
}
