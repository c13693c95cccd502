package app.cache.files

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DisplayUtils {

    /**
     * 测量视图宽度
     * @param view 待测量的视图
     * @return 视图宽度（像素）
     */
    fun measureWidth(view: View): Int = measure(view)[0]

    /**
     * 测量视图高度
     * @param view 待测量的视图
     * @return 视图高度（像素）
     */
    fun measureHeight(view: View): Int = measure(view)[1]

    /**
     * 测量视图并返回宽高
     * @param view 待测量的视图
     * @return 包含宽和高的数组 [width, height]（像素）
     */
    fun measure(view: View): IntArray {
        // 获取或创建布局参数
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 构建宽度规格
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width)

        // 构建高度规格
        val heightSpec = if (lp.height > 0) {
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        // 执行测量
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * 将数值转换为像素值（px）
     * @param value 待转换的数值
     * @param unit 数据类型单位（如 [TypedValue.COMPLEX_UNIT_PX], [TypedValue.COMPLEX_UNIT_DIP] 等）
     * @return 转换后的像素值
     */
    fun toPixels(value: Float, unit: Int): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> value

            TypedValue.COMPLEX_UNIT_DIP -> value * displayMetrics.density

            TypedValue.COMPLEX_UNIT_SP -> value * displayMetrics.scaledDensity

            TypedValue.COMPLEX_UNIT_PT -> value * displayMetrics.xdpi * (1.0f / 72)

            TypedValue.COMPLEX_UNIT_IN -> value * displayMetrics.xdpi

            TypedValue.COMPLEX_UNIT_MM -> value * displayMetrics.xdpi * (1.0f / 25.4f)

            else -> 0F
        }
    }

    /**
     * dp 转 px
     * @param dpValue 待转换的 dp 值
     * @return 转换后的 px 值
     */
    fun dpToPx(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * px 转 dp
     * @param pxValue 待转换的 px 值
     * @return 转换后的 dp 值
     */
    fun pxToDp(pxValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (pxValue / density + 0.5f).toInt()
    }

    /**
     * sp 转 px
     * @param spValue 待转换的 sp 值
     * @return 转换后的 px 值
     */
    fun spToPx(spValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * px 转 sp
     * @param pxValue 待转换的 px 值
     * @return 转换后的 sp 值
     */
    fun pxToSp(pxValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }
}
