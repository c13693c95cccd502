/*
 * Custom view that lays out a list of days in a seven-column grid and redraws it on each onDraw.
 * It sizes the cells from the view size and calls onPrepare once per pass. Then, for each day, it
 * has the subclass draw the selection, the scheme and the text, in that order.
 */
package app.calendarview.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * A month grid of day cells, seven to a row: the subclass draws each cell (selection, scheme badge, texts)
 * with the paints and cell size kept here.
 */
abstract class BaseDayRenderer(context: Context) : View(context) {

    protected var itemWidth = 0
    protected var itemHeight = 0
    protected var dayTextBaseline = 0f

    /**
     * Text sizes are given in sp and turned into pixels with the scaled density, so they follow
     * the user's font scale.
     */
    protected val currentMonthTextPaint = textPaint(0xFF333333.toInt(), 16f)
    protected val otherMonthTextPaint = textPaint(0xFFBBBBBB.toInt(), 16f)
    protected val currentMonthSubTextPaint = textPaint(0xFF666666.toInt(), 10f)
    protected val otherMonthSubTextPaint = textPaint(0xFFCCCCCC.toInt(), 10f)
    protected val highlightedTextPaint = textPaint(0xFFFFFFFF.toInt(), 16f)
    protected val highlightedSubTextPaint = textPaint(0xFFFFFFFF.toInt(), 10f)

    /** The days shown, row by row, and the index of the selected one (-1: none). */
    var days: List<CalendarDayData> = emptyList()
        set(value) {
            field = value
            // Redraws with the new days; selectedIndex does the same.
            invalidate()
        }
    var selectedIndex = -1
        set(value) {
            field = value
            invalidate()
        }

    private fun textPaint(color: Int, sp: Float) = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        this.color = color
        textSize = sp * resources.displayMetrics.scaledDensity
    }

    protected abstract fun onPrepare()

    protected abstract fun onDrawSelected(canvas: Canvas, calendarDayData: CalendarDayData, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendarDayData: CalendarDayData, x: Int, y: Int)

    protected abstract fun onDrawText(canvas: Canvas, calendarDayData: CalendarDayData, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn with no days, or before layout has given the view a width.
        if (days.isEmpty() || width == 0) return
        // Rounds up to whole weeks: 35 days give 5 rows, and 36 give 6.
        val rows = (days.size + 6) / 7
        itemWidth = width / 7
        itemHeight = height / rows
        val metrics = currentMonthTextPaint.fontMetrics
        // Offset from a cell's top that serves as the text baseline. It is built from half the
        // cell height and the day paint's font metrics.
        dayTextBaseline = itemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2
        onPrepare()
        days.forEachIndexed { index, day ->
            val x = index % 7 * itemWidth
            // Index 9, for example, lands in column 2 of row 1.
            val y = index / 7 * itemHeight
            val hasScheme = day.hasScheme()
            val selected = index == selectedIndex
            // onDrawSelected returns whether the scheme is still drawn on the selected cell.
            // Unselected cells draw their scheme whenever they have one.
            val drawScheme = if (selected) onDrawSelected(canvas, day, x, y, hasScheme) else true
            if (hasScheme && drawScheme) onDrawScheme(canvas, day, x, y)
            onDrawText(canvas, day, x, y, hasScheme, selected)
        }
    }
}
