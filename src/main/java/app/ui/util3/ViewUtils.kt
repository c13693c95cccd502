/*
 * Extension helpers for views: visibility toggles, detaching from a parent, replacing layout
 * params, showing or hiding the soft keyboard through InputMethodManager, and keyboard-aware
 * scrolling. observeKeyboard registers a global layout listener that, on every layout pass,
 * compares the visible window frame with the root height and either scrolls the receiver so
 * targetView's bottom meets the visible bottom or resets the scroll.
 */
package app.ui.util3

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto2.Decryptor
import com.s.j.StringDecoder

/**
 * Returns the position even when it is NO_POSITION; only the callback is skipped in that case.
 */
fun RecyclerView.ViewHolder.notifyAdapterPosition(function: (Int) -> Unit): Int {
    val position = this.adapterPosition
    if (position != RecyclerView.NO_POSITION) {
        function(position)
    }
    return position
}

/**
 * Returns false when the parent is null or is not a ViewGroup.
 */
fun View.removeFromParent(): Boolean {
    val parent = this.parent
    return if (parent is ViewGroup) {
        parent.removeView(this)
        true  // 成功移除
    } else {
        false // 没有父布局，无法移除
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hideKeyboard() {
    // A null service lookup throws a NullPointerException instead of returning silently.
    val imm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 1)) as InputMethodManager?
        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 33))
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.observeKeyboard(
    targetView: View,
    onKeyboardVisible: (() -> Unit)? = null,
    onKeyboardHide: (() -> Unit)? = null
) {
    // The listener fires on every layout pass, so the callbacks can run repeatedly while the
    // keyboard stays in one state.
    viewTreeObserver.addOnGlobalLayoutListener {
        adjustScrollForKeyboard(targetView, onKeyboardVisible, onKeyboardHide)
    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Decryptor.decrypt2(byteArrayOf(), 225)) as InputMethodManager?
        ?: throw  NullPointerException(StringDecoder.decode(byteArrayOf(), 164))
    imm.showSoftInput(this, 0)
}

fun View.hide() {
    this.visibility = View.GONE
}

private fun View.adjustScrollForKeyboard(
    targetView: View,
    onKeyboardVisible: (() -> Unit)?,
    onKeyboardHide: (() -> Unit)?
) {
    val rect = Rect()
    getWindowVisibleDisplayFrame(rect) // 获取可见区域
    val screenHeight = rootView.height
    val keypadHeight = screenHeight - rect.bottom // 计算键盘高度

    // With a root height of 2000, a rect.bottom of 1200 gives 800 > 500, so the keyboard counts as
    // visible; a rect.bottom of 1900 gives 100, so it counts as hidden.
    if (keypadHeight > screenHeight / 4) {
        // 键盘可见，滚动视图使 targetView 完全可见
        val myLocation = IntArray(2)
        targetView.getLocationInWindow(myLocation) // 获取 targetView 在窗口中的坐标
        val targetBottomY = myLocation[1] + targetView.height // targetView 底部的 Y 坐标

        // With targetView's bottom at 1400 and the visible bottom at 1200, this scrolls by 200; a
        // target already above the visible bottom gives a negative value.
        val scrollToY = targetBottomY - rect.bottom // 需要滚动的距离
        scrollTo(0, scrollToY) // 滚动视图

        onKeyboardVisible?.invoke()
    } else {
        // 键盘隐藏，恢复滚动位置
        onKeyboardHide?.invoke()
        scrollTo(0, 0)
    }
}

/**
 * Returns null without calling the lambda when the view has no params; otherwise the lambda's
 * result, even null, is assigned back.
 */
fun View.updateLayoutParams(function: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
    val params = this.layoutParams ?: return null
    return function(params).also {
        this.layoutParams = it
        requestLayout() // 触发布局更新
    }
}
