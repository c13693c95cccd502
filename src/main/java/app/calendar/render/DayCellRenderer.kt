/*
 * Draws one day cell of a calendar month grid on a Canvas. It can draw a rounded square behind
 * selected or highlighted days, a small filled badge in the top-right corner holding the scheme
 * text, and the day number with its sub text below it. The init block sets up the paints and badge
 * geometry once, and onPrepare sets the header text size. onDrawSelected draws the square frame,
 * and onDrawText draws the badge and both text lines. onDrawText also recolors the month text
 * paints inherited from BaseDayRenderer on each call, so each day's own state decides its text
 * colors.
 */
package app.calendar.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.secure.text.StringDecoder
import com.xxz.sjzhfd.R

import app.calendarview.core.BaseDayRenderer
import app.calendarview.core.CalendarDayData
import app.core.DebugLog
import app.ui.resources.DensityUtils
import app.crypto2.Decryptor

/**
 * Owns the label, header, highlight and badge paints; the month and highlighted text paints used
 * in onDrawText come from BaseDayRenderer.
 */
class DayCellRenderer(context: Context) : BaseDayRenderer(context) {

    private val labelPaint: Paint = Paint()
    private val headerPaint: Paint = Paint()
    private val highlightPaint: Paint = Paint()
    private val badgePaint: Paint = Paint()
    /**
     * Single accent color shared by the selection frame, the highlight fill and the emphasized or
     * noted text.
     */
    private val colorRes = R.color.p64
    /**
     * Badge circle radius in pixels, set in init from 7dp.
     */
    private var badgeRadius: Float = 0f

    private var badgeMargin: Int = 0

    /**
     * Distance from the badge top down to the label baseline, computed in init from badgePaint
     * font metrics.
     */
    private var textBaseline: Float = 0f

    init {
        // Sized through dpToPx, so the label follows screen density rather than the user's font
        // scale.
        labelPaint.textSize = dpToPx(context, 8f).toFloat()
        labelPaint.color = Color.WHITE
        labelPaint.isAntiAlias = true
        labelPaint.isFakeBoldText = true
        headerPaint.color = -0xb76201
        headerPaint.isAntiAlias = true
        headerPaint.textAlign = Paint.Align.CENTER
        badgePaint.isAntiAlias = true
        badgePaint.style = Paint.Style.FILL
        badgePaint.textAlign = Paint.Align.CENTER
        badgePaint.isFakeBoldText = true
        badgePaint.color = Color.WHITE
        highlightPaint.isAntiAlias = true
        highlightPaint.style = Paint.Style.FILL
        highlightPaint.color = -0x151516
        this.badgeRadius = dpToPx(this.context, 7f).toFloat()
        this.badgeMargin = dpToPx(this.context, 2f)
        dpToPx(context, 2f)

        // badgePaint keeps its default text size in this file, so these metrics come from that
        // default size.
        val fontMetrics = badgePaint.fontMetrics
        // Radius minus descent plus half the full line height; with radius 14, top -10, bottom 3
        // and descent 2 this gives 14 - 2 + 6.5 = 18.5, and adding 1dp at density 2 makes 20.5.
        val baseline =
            badgeRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
        this.textBaseline = baseline + dpToPx(this.context, 1f)
    }


    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds positive values
     * to the nearest pixel: 7dp at density 1.5 is 10.5 + 0.5 = 11 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun onPrepare() {
        // 设置文本画笔大小
        headerPaint.textSize = DensityUtils.INSTANCE.spToPx(6f).toFloat()
        val coerceAtMost = itemWidth.coerceAtMost(itemHeight)
        val equalizedSize = coerceAtMost / 11
    }

    /**
     * The frame is a square as wide as the cell, centered on the cell's vertical middle; with
     * itemWidth 100, itemHeight 120 and y 0, cy is 60 and the square spans 10 to 110.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendarDayData: CalendarDayData,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + itemWidth / 2
        val cy = y + itemHeight / 2
        val rect =
            RectF(
                x.toFloat(), (cy - itemWidth / 2).toFloat(),
                (x + itemWidth).toFloat(),
                (cy - itemWidth / 2 + itemWidth).toFloat()
            )//矩形区域
        val rect2 =
            RectF(
                x.toFloat(), (cy - itemWidth / 2).toFloat(),
                (x + itemWidth).toFloat(),
                (cy - itemWidth / 2 + itemWidth).toFloat()
            )//矩形区域
        val paint: Paint = Paint()
        val paint2: Paint = Paint()

        // Highlighted days get a filled square, and other days get an outline.
        if (calendarDayData.isHighlighted()) {
            //选中后的背景
            paint.style = Paint.Style.FILL
            setPaintAlpha(paint, 0.5f)
            paint.color = resources.getColor(colorRes)
        } else {
            paint.style = Paint.Style.STROKE
            setPaintAlpha(paint, 1f)
            paint.color = resources.getColor(colorRes)
        }
        // Stroke width only affects the STROKE style used for days that are not highlighted.
        paint.strokeWidth = DensityUtils.INSTANCE.dpToPx(2f).toFloat()
        val radius = dpToPx(this.context, 8f) // 设置圆角的半径
        // The 10% fill is drawn before the outline so the outline stays on top of it.
        if (!calendarDayData.isHighlighted()) {
            paint2.style = Paint.Style.FILL
            paint2.color = resources.getColor(colorRes)
            paint2.strokeWidth = DensityUtils.INSTANCE.dpToPx(2f).toFloat()
            setPaintAlpha(paint2, 0.1f)
            canvas.drawRoundRect(rect2, radius.toFloat(), radius.toFloat(), paint2);
        }
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint);

        return true
    }

    /**
     * Turns a 0..1 fraction into a 0..255 alpha by truncation, so 0.5 gives 127 and 0.1 gives 25.
     */
    fun setPaintAlpha(paint: Paint, alpha: Float) {
        paint.setAlpha((alpha * 255).toInt())
    }

    override fun onDrawText(
        canvas: Canvas, calendarDayData: CalendarDayData, x: Int, y: Int,
        hasScheme: Boolean, isSelected: Boolean
    ) {
        val cx = x + itemWidth / 2
        val cy = y + itemHeight / 2
        // Lifts the day number by a sixth of the cell height; with itemHeight 120 the number's
        // baseline is y - 20 + dayTextBaseline.
        val top = y - itemHeight / 6
        // Highlighted days get the same square as in onDrawSelected, filled with the accent color
        // at half alpha; alpha is set after the color here, so it takes effect.
        if (calendarDayData.isHighlighted()) {
            val rect =
                RectF(
                    x.toFloat(),
                    (cy - itemWidth / 2).toFloat(),
                    (x + itemWidth).toFloat(),
                    (cy - itemWidth / 2 + itemWidth).toFloat()
                )//矩形区域
            val paint = Paint()
            paint.style = Paint.Style.FILL
            if (isSelected) {
                paint.color = ContextCompat.getColor(
                    context, colorRes
                )

            } else {
                paint.color = ContextCompat.getColor(
                    context, colorRes
                )
            }
            setPaintAlpha(paint, 0.5f)
            val radius = dpToPx(this.context, 8f) // 设置圆角的半径
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint);
        }
        if (hasScheme) {
            // Writes the scheme text, month, day and current-month flag to the debug log.
            DebugLog.logDebug(Decryptor.decrypt2(byteArrayOf(), 183) + calendarDayData.getSchemeText() + StringDecoder.decode(byteArrayOf(), 210) + calendarDayData.getMonth() + "" + calendarDayData.getDay() + StringDecoder.decode(byteArrayOf(), 14) + calendarDayData.isCurrentMonth())
            labelPaint.color = resources.getColor(R.color.rj1)
            // Days in the current month use their own scheme color for the badge; other days pick
            // one of three resource colors by comparing the scheme text with two fixed strings.
            if (calendarDayData.isCurrentMonth()) {
                badgePaint.color = calendarDayData.getSchemeColor()
            } else {
                val lunar = calendarDayData.getSchemeText()
                if (lunar == StringDecoder.decode(byteArrayOf(), 176)) {
                    badgePaint.color = resources.getColor(R.color.vn3)
                } else if (lunar == StringDecoder.decode(byteArrayOf(), 135)) {
                    badgePaint.color = resources.getColor(R.color.kcp)
                } else {
                    badgePaint.color = resources.getColor(R.color.rk_)
                }
            }


            // With x 0, itemWidth 100, margin 4 and radius 14, the circle center is at (89, 18).
            val circleCenterX = x + itemWidth - badgeMargin - badgeRadius / 2
            val circleCenterY = y.toFloat() + badgeMargin + badgeRadius
            canvas.drawCircle(circleCenterX, circleCenterY, badgeRadius, badgePaint)

            // labelPaint keeps the default left alignment, so the label starts at this x, which is
            // 82 in the example above.
            val numberX = x + itemWidth - badgeMargin - badgeRadius
            val numberY = y.toFloat() + badgeMargin + textBaseline

            canvas.drawText(calendarDayData.getSchemeText(), numberX, numberY, labelPaint)
        }

        // These shared paints are reset on every call so that colors set for an emphasized or
        // noted day do not carry over to the next cell.
        currentMonthTextPaint.color= resources.getColor(R.color.vg4)
        otherMonthTextPaint.color= resources.getColor(R.color.l7g)
        currentMonthSubTextPaint.color= resources.getColor(R.color.dd2)
        otherMonthSubTextPaint.color= resources.getColor(R.color.i88)

        // Emphasized days draw their number in the accent color, fully opaque in the current month
        // and at half alpha for other months.
        if (calendarDayData.isEmphasized()) {
                currentMonthTextPaint.color= resources.getColor(colorRes)
                setPaintAlpha(currentMonthTextPaint, 1f)
                otherMonthTextPaint.color= resources.getColor(colorRes)
                setPaintAlpha(otherMonthTextPaint, 0.5f)
                currentMonthSubTextPaint.color= resources.getColor(R.color.sau)
                otherMonthSubTextPaint.color= resources.getColor(R.color.f_x)
        }
        // TextUtils.isEmpty treats null and "" alike, so any one non-empty note is enough to
        // switch the sub text to the accent color.
        if (!TextUtils.isEmpty(calendarDayData.getFirstNote()) || !TextUtils.isEmpty(
                calendarDayData.getSecondNote()
            ) || !TextUtils.isEmpty(calendarDayData.getThirdNote())
        ) {
            currentMonthSubTextPaint.color= resources.getColor(colorRes)
            setPaintAlpha(currentMonthTextPaint, 1f)
            otherMonthSubTextPaint.color= resources.getColor(colorRes)
            setPaintAlpha(otherMonthTextPaint, 0.5f)
        }

        // Selected cells use the current-month paints even for days of other months, while
        // highlighted days use the highlighted paints in both branches.
        if (isSelected) {
            canvas.drawText(
                calendarDayData.getDay().toString(),
                cx.toFloat(),
                top + dayTextBaseline,
                if (calendarDayData.isHighlighted()) highlightedTextPaint else currentMonthTextPaint
            )
            // Sub text sits at y + itemHeight / 10; with height 120 that is 32 px below the day
            // number's baseline.
            canvas.drawText(
                calendarDayData.getSubText(), cx.toFloat(), y + itemHeight / 10 + dayTextBaseline,
                if (calendarDayData.isHighlighted()) highlightedSubTextPaint else currentMonthSubTextPaint
            )
        } else {
            canvas.drawText(
                calendarDayData.getDay().toString(),
                cx.toFloat(),
                top + dayTextBaseline,
                if (calendarDayData.isHighlighted()) highlightedTextPaint else (if (calendarDayData.isCurrentMonth()) currentMonthTextPaint else otherMonthTextPaint)
            )
            canvas.drawText(
                calendarDayData.getSubText(), cx.toFloat(), y + itemHeight / 10 + dayTextBaseline,
                if (calendarDayData.isHighlighted()) highlightedSubTextPaint else (if (calendarDayData.isCurrentMonth()) currentMonthSubTextPaint else otherMonthSubTextPaint)
            )
        }
    }

    /**
     * The badge is already drawn in onDrawText, so nothing is drawn here.
     */
    override fun onDrawScheme(canvas: Canvas, calendarDayData: CalendarDayData, x: Int, y: Int) {}
}
