/*
 * Wraps a month calendar widget in a ConstraintLayout with a title, previous and next arrows and a
 * back button, and keeps it in step with the LiveData fields of SharedDataHolder. Construction
 * inflates the layout, wires the listeners and holiday marks, then scrolls to the date already
 * stored in infoLiveData. A day selection flows from the calendar's select listener into
 * listLiveData, stateLiveData and, when the date changed, infoLiveData, after which the header is
 * redrawn from infoLiveData. The arrows step one month from the date held in infoLiveData, so that
 * value must exist before they are tapped, and the back button scrolls to today.
 */
package com.selradex.chartui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.haibin.calendarview.CalendarView
import com.secure.text.StringDecoder
import com.xxz.sjzhfd.R
import app.crypto2.Decryptor
import app.calendar.binding.view.CalendarBaseBinding
import app.calendar.render.DayCellRenderer
import app.livedata2.SharedDataHolder
import app.almanac.model.AlmanacDay
import app.model.entry.ItemEntry
import app.almanac.calendar.CalendarUtils
import app.ui.view.ClickUtils
import app.calendarview.core.CalendarDayData
import app.log.Logger2
import java.util.HashMap

class CSCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Set in initView; every other method reads it, so none of them may run before initView has
     * inflated the layout.
     */
    lateinit var mBinding: CalendarBaseBinding

    /**
     * The order matters: showSelectedDate reads mBinding, which exists only after initView has
     * run.
     */
    init {
        initView()
        showSelectedDate()
    }

    fun initView() {
        // attachToRoot is true, so the inflated views become children of this layout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.j4y, this, true)
        // Day cells are drawn by DayCellRenderer, passed as a class for the widget to instantiate.
        mBinding.calendarView.setMonthView(DayCellRenderer::class.java)

        mBinding.imageLeft.setOnClickListener(this)
        mBinding.imageRight.setOnClickListener(this)
        mBinding.imageBack.setOnClickListener(this)

        // Limits navigation to 1 January 1900 through 31 December 2100; selections outside that
        // span go to onCalendarOutOfRange, which does nothing here.
        mBinding.calendarView.setRange(1900, 1, 1, 2100, 12, 31)

        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(day: CalendarDayData?) = Unit
            override fun onCalendarSelect(day: CalendarDayData?, isClick: Boolean) {
                // toLunar may yield null, in which case listLiveData is left alone but
                // onDaySelected still runs; the published AlmanacDay carries the converted date's
                // fields, not the solar ones.
                day?.toLunar()?.run {
                    SharedDataHolder.listLiveData.value =
                        AlmanacDay(year = this.year, month= this.month, day= this.day, week= this.week)
                }
                onDaySelected(day)
            }
        })

        // Month swipes are forwarded to onMonthChanged, whose body is empty, so paging alone
        // changes neither the header nor the shared data.
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(year, month)
        }

        addSchemeDates()
    }

    fun scrollToToday() {
        // curYear, curMonth and curDay are today's date as the widget knows it, not the selected
        // date.
        val currentYear = mBinding.calendarView.curYear
        val currentMonth = mBinding.calendarView.curMonth
        val currentDay = mBinding.calendarView.curDay
        mBinding.calendarView.scrollToCalendar(currentYear, currentMonth, currentDay)
    }

    fun onDaySelected(day: CalendarDayData?) {
        // A null day is ignored entirely: no LiveData is written and the header is not redrawn.
        if (day != null) {
            val year = day.year
            val month = day.month
            val date = day.day
            val week = day.week
            Logger2.log(Decryptor.decode(byteArrayOf(), 155),
                StringDecoder.decode(byteArrayOf(), 94) + day.lunar
                        + StringDecoder.decode(byteArrayOf(), 202) + day.solar
                        + Decryptor.decode(byteArrayOf(), 218) + day.festival)
            // stateLiveData is written on every selection, even a repeat of the same day, with a
            // timestamp from CalendarUtils.toMillis for the solar date.
            SharedDataHolder.stateLiveData.value = ItemEntry(year, month, date, week, day.solar, day.lunar, day.festival,
                CalendarUtils.toMillis(year, month, date))

            val infoValue = SharedDataHolder.infoLiveData.value
            // infoLiveData is set only when year, month, day or week differ from its current
            // value, so its observers are not notified again when the same day is re-selected;
            // setValue must run on the main thread.
            if (infoValue == null || infoValue.year != year || infoValue.month != month ||
                infoValue.day != date || infoValue.week != week) {
                SharedDataHolder.infoLiveData.setValue(AlmanacDay(year, month, date, week))
            }

            // Runs after infoLiveData is updated because updateHeader reads the title date from
            // there, not from day.
            updateHeader()
        }
    }

    /**
     * Only the date and the scheme colour and text are filled; every other field keeps the default
     * from CalendarDayData's no-argument constructor.
     */
    fun createScheme(year: Int, month: Int, day: Int, color: Int, text: String): CalendarDayData {
        val schemeDay: CalendarDayData = CalendarDayData()
        schemeDay.year = year
        schemeDay.month = month
        schemeDay.day = day
        schemeDay.schemeColor = color
        schemeDay.schemeText = text
        return schemeDay
    }

    fun updateHeader() {
        // Does nothing while infoLiveData is null.
        val infoValue = SharedDataHolder.infoLiveData.value
        infoValue?.run {
            val currentYear = year
            val currentMonth = month
            val currentDay = day
            val todayYear = mBinding.calendarView.curYear
            val todayMonth = mBinding.calendarView.curMonth
            val todayDay = mBinding.calendarView.curDay

            // The back button is shown only when the stored date equals today and hidden
            // otherwise.
            if (currentYear == todayYear && currentMonth == todayMonth &&
                currentDay == todayDay) {
                ClickUtils.show(mBinding.imageBack)
            } else {
                ClickUtils.hide(mBinding.imageBack)
            }

            // Months below 10 get a separator from Decryptor.decode between year and month; larger
            // months are joined directly, so year 2021 with month 11 gives the title 202111.
            if (month < 10) {
                mBinding.titleText.text = "${year}${Decryptor.decode(byteArrayOf(), 225)}${month}"
            } else {
                mBinding.titleText.text = "${year}${month}"
            }
        }
    }

    override fun onClick(v: View?) {
        // when compares v with each binding view using equals, which for views is identity; any
        // other view falls through and nothing happens.
        when (v) {
            mBinding.imageLeft -> changeMonth(false)
            mBinding.imageRight -> changeMonth(true)
            mBinding.imageBack -> scrollToToday()
        }
    }

    fun onMonthChanged(year: Int, month: Int) {
    }

    // Marks fixed dates of 2021 with a scheme colour and text
    fun addSchemeDates() {
        val currentYear = mBinding.calendarView.curYear
        val currentMonth = mBinding.calendarView.curMonth
        // Entries are keyed by the toString of a separately built scheme for the same date; a
        // later put with an equal key replaces the earlier one, so each date keeps one mark.
        val schemeDates: MutableMap<String, CalendarDayData> = HashMap()
        // These are the only two colours used; each entry below picks one of them.
        val orangeColor: Int = resources.getColor(R.color.kcp)
        val backColor: Int = resources.getColor(R.color.vn3)

        // The range holds a single year, so the body runs exactly once.
        for (year in 2021..2021) {
            // Key and value are built from different decoded texts; the value object carries the
            // colour and text the widget gets for that date.
            schemeDates[createScheme(year, 1, 1, orangeColor, Decryptor.decode(byteArrayOf(), 52)).toString()] =
                createScheme(year, 1, 1, orangeColor, Decryptor.decode(byteArrayOf(), 144))
            schemeDates[createScheme(year, 1, 2, orangeColor, Decryptor.decode(byteArrayOf(), 52)).toString()] =
                createScheme(year, 1, 2, orangeColor, Decryptor.decode(byteArrayOf(), 144))
            schemeDates[createScheme(year, 1, 3, orangeColor, Decryptor.decode(byteArrayOf(), 52)).toString()] =
                createScheme(year, 1, 3, orangeColor, Decryptor.decode(byteArrayOf(), 144))

            schemeDates[createScheme(year, 2, 7, backColor, StringDecoder.decode(byteArrayOf(), 134)).toString()] =
                createScheme(year, 2, 7, backColor, StringDecoder.decode(byteArrayOf(), 62))
            schemeDates[createScheme(year, 2, 20, backColor, Decryptor.decode(byteArrayOf(), 21)).toString()] =
                createScheme(year, 2, 20, backColor, StringDecoder.decode(byteArrayOf(), 1))
            schemeDates[createScheme(year, 2, 11, orangeColor, Decryptor.decode(byteArrayOf(), 82)).toString()] =
                createScheme(year, 2, 11, orangeColor, StringDecoder.decode(byteArrayOf(), 143))
            schemeDates[createScheme(year, 2, 12, orangeColor, Decryptor.decode(byteArrayOf(), 82)).toString()] =
                createScheme(year, 2, 12, orangeColor, StringDecoder.decode(byteArrayOf(), 143))
            schemeDates[createScheme(year, 2, 13, orangeColor, Decryptor.decode(byteArrayOf(), 82)).toString()] =
                createScheme(year, 2, 13, orangeColor, StringDecoder.decode(byteArrayOf(), 143))
            schemeDates[createScheme(year, 2, 14, orangeColor, Decryptor.decode(byteArrayOf(), 82)).toString()] =
                createScheme(year, 2, 14, orangeColor, StringDecoder.decode(byteArrayOf(), 143))
            schemeDates[createScheme(year, 2, 15, orangeColor, Decryptor.decode(byteArrayOf(), 82)).toString()] =
                createScheme(year, 2, 15, orangeColor, StringDecoder.decode(byteArrayOf(), 143))
            schemeDates[createScheme(year, 2, 16, orangeColor, Decryptor.decode(byteArrayOf(), 82)).toString()] =
                createScheme(year, 2, 16, orangeColor, StringDecoder.decode(byteArrayOf(), 143))
            schemeDates[createScheme(year, 2, 17, orangeColor, Decryptor.decode(byteArrayOf(), 82)).toString()] =
                createScheme(year, 2, 17, orangeColor, StringDecoder.decode(byteArrayOf(), 143))

            schemeDates[createScheme(year, 4, 3, orangeColor, StringDecoder.decode(byteArrayOf(), 39)).toString()] =
                createScheme(year, 4, 3, orangeColor, StringDecoder.decode(byteArrayOf(), 138))
            schemeDates[createScheme(year, 4, 4, orangeColor, StringDecoder.decode(byteArrayOf(), 39)).toString()] =
                createScheme(year, 4, 4, orangeColor, StringDecoder.decode(byteArrayOf(), 138))
            schemeDates[createScheme(year, 4, 5, orangeColor, StringDecoder.decode(byteArrayOf(), 39)).toString()] =
                createScheme(year, 4, 5, orangeColor, StringDecoder.decode(byteArrayOf(), 138))
            schemeDates[createScheme(year, 4, 25, backColor, Decryptor.decode(byteArrayOf(), 89)).toString()] =
                createScheme(year, 4, 25, backColor, StringDecoder.decode(byteArrayOf(), 248))
            schemeDates[createScheme(year, 5, 8, backColor, StringDecoder.decode(byteArrayOf(), 208)).toString()] =
                createScheme(year, 5, 8, backColor, Decryptor.decode(byteArrayOf(), 217))

            schemeDates[createScheme(year, 5, 1, orangeColor, StringDecoder.decode(byteArrayOf(), 139)).toString()] =
                createScheme(year, 5, 1, orangeColor, Decryptor.decode(byteArrayOf(), 9))
            schemeDates[createScheme(year, 5, 2, orangeColor, StringDecoder.decode(byteArrayOf(), 139)).toString()] =
                createScheme(year, 5, 2, orangeColor, Decryptor.decode(byteArrayOf(), 9))
            schemeDates[createScheme(year, 5, 3, orangeColor, StringDecoder.decode(byteArrayOf(), 139)).toString()] =
                createScheme(year, 5, 3, orangeColor, Decryptor.decode(byteArrayOf(), 9))
            schemeDates[createScheme(year, 5, 4, orangeColor, StringDecoder.decode(byteArrayOf(), 139)).toString()] =
                createScheme(year, 5, 4, orangeColor, Decryptor.decode(byteArrayOf(), 9))
            schemeDates[createScheme(year, 5, 5, orangeColor, StringDecoder.decode(byteArrayOf(), 139)).toString()] =
                createScheme(year, 5, 5, orangeColor, Decryptor.decode(byteArrayOf(), 9))

            schemeDates[createScheme(year, 6, 12, orangeColor, StringDecoder.decode(byteArrayOf(), 207)).toString()] =
                createScheme(year, 6, 12, orangeColor, Decryptor.decode(byteArrayOf(), 25))
            schemeDates[createScheme(year, 6, 13, orangeColor, StringDecoder.decode(byteArrayOf(), 207)).toString()] =
                createScheme(year, 6, 13, orangeColor, Decryptor.decode(byteArrayOf(), 25))
            schemeDates[createScheme(year, 6, 14, orangeColor, StringDecoder.decode(byteArrayOf(), 207)).toString()] =
                createScheme(year, 6, 14, orangeColor, Decryptor.decode(byteArrayOf(), 25))

            schemeDates[createScheme(year, 9, 18, backColor, StringDecoder.decode(byteArrayOf(), 75)).toString()] =
                createScheme(year, 9, 18, backColor, Decryptor.decode(byteArrayOf(), 239))
            schemeDates[createScheme(year, 9, 19, orangeColor, StringDecoder.decode(byteArrayOf(), 102)).toString()] =
                createScheme(year, 9, 19, orangeColor, Decryptor.decode(byteArrayOf(), 97))
            schemeDates[createScheme(year, 9, 20, orangeColor, StringDecoder.decode(byteArrayOf(), 102)).toString()] =
                createScheme(year, 9, 20, orangeColor, Decryptor.decode(byteArrayOf(), 97))
            schemeDates[createScheme(year, 9, 21, orangeColor, StringDecoder.decode(byteArrayOf(), 102)).toString()] =
                createScheme(year, 9, 21, orangeColor, Decryptor.decode(byteArrayOf(), 97))
            schemeDates[createScheme(year, 9, 26, backColor, StringDecoder.decode(byteArrayOf(), 96)).toString()] =
                createScheme(year, 9, 26, backColor, StringDecoder.decode(byteArrayOf(), 124))

            schemeDates[createScheme(year, 10, 9, backColor, Decryptor.decode(byteArrayOf(), 35)).toString()] =
                createScheme(year, 10, 9, backColor, Decryptor.decode(byteArrayOf(), 119))
            schemeDates[createScheme(year, 10, 1, orangeColor, StringDecoder.decode(byteArrayOf(), 167)).toString()] =
                createScheme(year, 10, 1, orangeColor, StringDecoder.decode(byteArrayOf(), 55))
            schemeDates[createScheme(year, 10, 2, orangeColor, StringDecoder.decode(byteArrayOf(), 167)).toString()] =
                createScheme(year, 10, 2, orangeColor, StringDecoder.decode(byteArrayOf(), 55))
            schemeDates[createScheme(year, 10, 3, orangeColor, StringDecoder.decode(byteArrayOf(), 167)).toString()] =
                createScheme(year, 10, 3, orangeColor, StringDecoder.decode(byteArrayOf(), 55))
            schemeDates[createScheme(year, 10, 4, orangeColor, StringDecoder.decode(byteArrayOf(), 167)).toString()] =
                createScheme(year, 10, 4, orangeColor, StringDecoder.decode(byteArrayOf(), 55))
            schemeDates[createScheme(year, 10, 5, orangeColor, StringDecoder.decode(byteArrayOf(), 167)).toString()] =
                createScheme(year, 10, 5, orangeColor, StringDecoder.decode(byteArrayOf(), 55))
            schemeDates[createScheme(year, 10, 6, orangeColor, StringDecoder.decode(byteArrayOf(), 167)).toString()] =
                createScheme(year, 10, 6, orangeColor, StringDecoder.decode(byteArrayOf(), 55))
            schemeDates[createScheme(year, 10, 7, orangeColor, StringDecoder.decode(byteArrayOf(), 167)).toString()] =
                createScheme(year, 10, 7, orangeColor, StringDecoder.decode(byteArrayOf(), 55))
        }

        // Hands the complete map to the widget in one call, after all entries are built.
        mBinding.calendarView.setSchemeDate(schemeDates)
    }

    /**
     * Runs once from init; when infoLiveData has no value yet, the title and the calendar position
     * are left as the layout and widget set them.
     */
    fun showSelectedDate() {
        val infoValue = SharedDataHolder.infoLiveData.value
        infoValue?.run {
            // Same title rule as updateHeader, but the separator comes from a different decode
            // argument.
            if (this.month < 10) {
                mBinding.titleText.text = "${this.year}${Decryptor.decode(byteArrayOf(), 204)}${this.month}"
            } else {
                mBinding.titleText.text = "${this.year}${this.month}"
            }
            // Scrolls to the stored day so a newly built view reopens on the date selected
            // earlier.
            mBinding.calendarView.scrollToCalendar(this.year, this.month, this.day)
        }
    }

    // Lands on today's day when the target month is the current one, else on the first
    fun changeMonth(next: Boolean) {
        // The !! throws NullPointerException if no date has been stored yet, so the arrows must
        // not be tapped before a selection or another writer sets infoLiveData.
        val info = SharedDataHolder.infoLiveData.value!!
        val currentMonth = info.month
        var targetYear = info.year
        var targetMonth: Int
        val targetDay = 1

        // Steps from the stored month, not the page on screen, wrapping the year at the ends:
        // month 1 backwards gives month 12 of the year before, and month 12 forwards gives month 1
        // of the next year.
        if (!next) {
            if (currentMonth == 1) {
                targetMonth = 12
                targetYear--
            } else {
                targetMonth = currentMonth - 1
            }
        } else {
            if (currentMonth == 12) {
                targetMonth = 1
                targetYear++
            } else {
                targetMonth = currentMonth + 1
            }
        }

        val todayYear = mBinding.calendarView.curYear
        val todayMonth = mBinding.calendarView.curMonth
        val todayDay = mBinding.calendarView.curDay

        // With today 2021-10-15 and stored date 2021-09-03, next targets October 2021 and lands on
        // day 15; from a stored 2021-10-15, next targets November 2021 and lands on day 1.
        val finalDay = if (targetMonth == todayMonth && todayYear == targetYear) {
            todayDay
        } else {
            targetDay
        }

        // infoLiveData is not written here; only the calendar position is moved.
        mBinding.calendarView.scrollToCalendar(targetYear, targetMonth, finalDay)
    }
}
