/*
 * Data binding adapters that map XML attributes onto view state: text colors from theme helpers,
 * image sources, selection and activation flags, visibility with or without an animated
 * transition, button backgrounds, and a vertical RecyclerView setup. Two adapters load URLs
 * through Glide via the imported ImageLoader; if getting the request manager throws, they log the
 * message and leave the view untouched. The functions share no state, so each runs on its own
 * whenever its bound value changes.
 */
package app.image.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto2.Decryptor
import app.file.ThemeColors
import app.image.loader.ImageLoader as RequestManagerProvider
import app.log.Logger2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.strings.decoder.StringDecoder

/**
 * Binding adapters used in the application.
 */

@BindingAdapter("isDataTextColor")
fun setIsDataTextColor(view: TextView, isDataTextColor: Boolean) {
    // Both colors are resolved from the view's context on each bind, so a theme change is picked
    // up at the next rebind.
    val color =
        if (isDataTextColor) ThemeColors.resolvePrimaryColor(view.context)
        else ThemeColors.resolveAltColor(view.context)
    view.setTextColor(color)
}

/**
 * Two adapters share android:src; data binding picks this one for a Bitmap expression and the
 * later one for an Int resource id.
 */
@BindingAdapter("android:src")
fun bindingImageView(imageView: ImageView, bitmap: Bitmap) {
    imageView.setImageBitmap(bitmap)
}

@BindingAdapter("isSelected")
fun View.setSelected(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("isActive")
fun View.setActive(isActive: Boolean) {
    isActivated = isActive
}

@BindingAdapter(value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false)
fun getGlideImg(
    imageView: ImageView,
    item: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?
) {

    // A null or empty item skips Glide and shows placeHolder directly, which clears the image when
    // placeHolder is null as well.
    if (item.isNullOrEmpty())
        imageView.setImageDrawable(placeHolder)

    else {
        val requestManager = try {
            RequestManagerProvider.with(imageView)
        } catch (e: Throwable) {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 126) + e.message)
            return
        }
        var builder = requestManager
            .load(item)

        // The same drawable serves while loading and as the fallback when the load fails.
        if (placeHolder != null)
            builder = builder
                .placeholder(placeHolder)
                .error(placeHolder)

        // Only an explicit true picks circle crop; null and false both fall through to center
        // crop.
        builder =
            if (circleCrop == true)
                builder.circleCrop()
            else
                builder.centerCrop()
        builder.into(imageView)
    }
}

@BindingAdapter(
    value =
    [
        "url",
        "circle",
        "corners",
        "leftTopCorners",
        "leftBottomCorners",
        "rightBottomCorners",
        "rightTopCorners",
        "defResId",
        "errResId",
        "thumbnail",
    ],
    requireAll = false
)
fun getGlideTransImg(
    imageView: ImageView,
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1f,
) {
    // Loading stops when the context is an Activity that is already destroyed; a context that is
    // not itself an Activity passes through unchecked.
    val activity = imageView.context as? Activity
    activity?.run {
        if (activity.isDestroyed)
            return
    }

    // Used only when no circle or corner option applies; any scale type other than FIT_CENTER and
    // CENTER_INSIDE becomes CenterCrop.
    val scaleType = when (imageView.scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }

    val requestManager = try {
        RequestManagerProvider.with(imageView)
    } catch (e: Throwable) {
        Logger2.log(Decryptor.decrypt2(byteArrayOf(), 34) + e.message)
        return
    }

    var builder = requestManager.load(url)
    // Branches are tried in order, so circle beats corners and a uniform corners value beats the
    // per-corner ones; for example circle false, corners 0, leftTopCorners 8 reaches
    // RoundedCornersTransformation with 8f, 0f, 0f, 0f.
    builder =
        when {
            circle -> {
                builder.transform(CircleCrop())
            }

            corners > 0 -> {
                builder.transform(RoundedCorners(corners))
            }
            //任意一个大于0
            leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> {
                builder.transform(
                    RoundedCornersTransformation(
                        imageView.context, leftTopCorners.toFloat(), leftBottomCorners.toFloat(),
                        rightTopCorners.toFloat(), rightBottomCorners.toFloat()
                    )
                )
            }

            else -> {
                builder.transform(scaleType)
            }
        }
    // placeholder and error take drawable resource ids, shown while loading and after a failed
    // load.
    builder
        .placeholder(defResId)
        .error(errResId)
        .into(imageView)
}


@BindingAdapter(
    value =
    [
        "enable",
        "enableBackground",
        "disEnableBackground",
    ],
    requireAll = false
)
fun setEnabledQuestionBack(
    radioButton: View,
    enable: Boolean,
    @DrawableRes enableBackground: Int = 0,
    @DrawableRes disEnableBackground: Int = 0
) {
    // The chosen resource replaces the whole background each time enable changes.
    if (enable) {
        radioButton.setBackgroundResource(enableBackground)
    } else {
        radioButton.setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter("isAnimGone")
fun View.setIsAnimGone(isGone: Boolean) {
    val value = if (isGone) View.GONE else View.VISIBLE
    // Comparing first means an unchanged value starts no transition; beginDelayedTransition must
    // run before visibility is set so the parent animates the layout change that follows.
    if (visibility != value) {
        var group = parent as? ViewGroup

        if (group != null) {
            TransitionManager.beginDelayedTransition(group)
        }
        visibility = value
    }
}

@BindingAdapter("isDataHintColor")
fun setIsDataHintColor(textView: TextView, isDataHintColor: Boolean) {
    // The false branch parses a string from StringDecoder; parseColor throws
    // IllegalArgumentException if it is not a recognized color.
    if (isDataHintColor)
        textView.setTextColor(ThemeColors.resolveAltColor(textView.context))
    else
        textView.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode(byteArrayOf(), 182)))
}

@BindingAdapter("android:src")
fun bindingImageView(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("isGone")
fun setIsGone(view: View, isGone: Boolean) {
    // Unlike isAnimGone, this switches visibility at once with no transition.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter(
    value = [
        "bindVerticalLayout",
        "stackFromEnd"
    ],
    requireAll = false
)
fun bindVerticalLayout(
    view: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false,
) {
    // A null adapter returns early, leaving any existing layout manager and adapter in place.
    if (adapter == null)
        return
    view.run {

        // A new layout manager and item animator are made on every bind, before the adapter is
        // attached; stackFromEnd true fills the list from the bottom.
        layoutManager = LinearLayoutManager(context).apply {
            this.stackFromEnd = stackFromEnd
            orientation = RecyclerView.VERTICAL
        }

        itemAnimator = DefaultItemAnimator()

        view.adapter = adapter

        // Turns off the overscroll edge effect for this list.
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}
