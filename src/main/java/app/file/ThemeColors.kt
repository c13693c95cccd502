/*
 * Picks colors from the current theme: resolveAttrResId turns an attribute into a resource id, or
 * 0 when it leads to no resource, and the other methods use the dhp id or fall back to fixed
 * values.
 */
package app.file

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

object ThemeColors {
    @JvmStatic
    fun resolveColor(context: Context): Int {
        // The check is on bcs resolving, but the color read is always the dhp one; otherwise a
        // color string is parsed.
        return if(resolveAttrResId(context, com.xxz.sjzhfd.R.attr.bcs) != 0) ContextCompat.getColor(context,  resolveAttrResId(context, com.xxz.sjzhfd.R.attr.dhp))
                else Color.parseColor(StringDecoder.decode(byteArrayOf(),168))

    }

    @JvmStatic
    fun resolveAttrResId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        // Passing true follows references, so the final resource id is returned.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    @JvmStatic
    fun resolveAltColor(context: Context): Int {
        // Same as resolveColor, but the check is on pu9 instead.
        return if(resolveAttrResId(context, com.xxz.sjzhfd.R.attr.pu9) != 0) ContextCompat.getColor(context, resolveAttrResId(context,  com.xxz.sjzhfd.R.attr.dhp))
                else Color.parseColor(StringDecoder.decode(byteArrayOf(),243))

    }

    @JvmStatic
    fun resolvePrimaryColor(context: Context): Int {
        return if(resolveAttrResId(context, com.xxz.sjzhfd.R.attr.dhp) != 0) ContextCompat.getColor(context,  resolveAttrResId(context, com.xxz.sjzhfd.R.attr.dhp))
                else Color.parseColor(StringDecoder.decode(byteArrayOf(),231))

    }

    @JvmStatic
    fun resolveColorResId(context: Context): Int {
        // Returns an id, not a color, with R.color.h_y as the fallback.
        val themeResId = resolveAttrResId(context, R.attr.dhp)
        return if (themeResId != 0) themeResId else R.color.h_y
    }
}
