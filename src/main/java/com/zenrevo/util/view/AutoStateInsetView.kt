/*
 * Sizes a plain view to the status bar height, taken from the first window insets whose top is
 * nonzero, and keeps the full available width. onApplyWindowInsets stores the insets in
 * systemInsets and requests layout, and onMeasure then reads the stored top value.
 */
package com.zenrevo.util.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.s.j.StringDecoder

class AutoStateInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    val systemInsets = Rect()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 180)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {

        // Once a nonzero top is stored, later insets are ignored, even when they carry a different
        // height.
        if (systemInsets.top > 0) {
            return insets  // 已设置，不重复处理
        }

        // 保存 insets
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom

        // 更新自身高度为状态栏高度
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }

        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Before any insets arrive, top is 0, so the view measures at zero height.
        val height = systemInsets.top  // 使用状态栏高度作为高度
        setMeasuredDimension(width, height)
    }
}
