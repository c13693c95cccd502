/*
 * Tab cell that keeps its icon, text, colour and size in fields and applies them only when
 * attached. On each attach it inflates an image-and-text layout into itself, and it unbinds that
 * layout on detach. Setters must therefore run before attachment, because values changed while
 * attached show only after the next attach.
 */
package app.pager.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.layout.ImageTextBinding
import com.xxz.sjzhfd.R

class TabItemView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in onAttachedToWindow, so it stays unset until the first attach.
     */
    private lateinit var binding: ImageTextBinding

    private var icon: Drawable? = null
    private var text: CharSequence = ""
    @ColorRes
    private var textColorRes: Int = 0
    private var textSize: Float = 0F


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.j5f, this, true
        )
        val colorStateList: ColorStateList? =
            ContextCompat.getColorStateList(context, textColorRes)
        binding.textView.setTextColor(colorStateList)
        // Only override the layout's text size when one was set
        if(textSize > 0F){
            binding.textView.textSize = textSize
        }
        binding.textView.text = text
        binding.imageView.setImageDrawable(icon)
        // Copies this view's selected state onto the inflated root so the layout shows it from the
        // moment of attach.
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(drawable: Drawable) {
        icon = drawable
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun setTextColors(@ColorRes colorRes: Int) {
        textColorRes = colorRes
    }

    fun setTextSize(size: Float){
        textSize = size
    }
}
