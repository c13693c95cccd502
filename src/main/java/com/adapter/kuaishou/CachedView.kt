package com.adapter.kuaishou

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.crash.WindowStyler

/** View that takes the width allowed by its parent and the height of the status bar. */
class CachedView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attributeSet,
    defStyleAttr
) {

  @Override
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
    val statusBarHei: Int = WindowStyler.getStatusBarHeight(context)
    setMeasuredDimension(width, statusBarHei);
  }
}
