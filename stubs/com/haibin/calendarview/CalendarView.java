/*
 * Stand-in for the haibin CalendarView library's month calendar (no registry serves it): it lays the days of the
 * shown month out, whole weeks from Sunday, into the month view the app gives it (the app's day-cell renderer),
 * gives each day its lunar date as sub-text, marks the scheme days, selects a day by touch or by scrollToCalendar,
 * and tells the app's listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendarview.core.BaseDayRenderer;
import app.calendarview.core.CalendarDayData;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDayData day);

        void onCalendarSelect(CalendarDayData day, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private BaseDayRenderer monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final Map<String, CalendarDayData> schemes = new HashMap<>();
    private final List<CalendarDayData> days = new ArrayList<>();
    private int minKey = 1900_01_01;
    private int maxKey = 2099_12_31;
    private int year;
    private int month;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        year = selectedYear = getCurYear();
        month = selectedMonth = getCurMonth();
        selectedDay = getCurDay();
    }

    public void setMonthView(Class<? extends BaseDayRenderer> cls) {
        try {
            monthView = cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        removeAllViews();
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The schemes by their day; a day of the shown month with a scheme gets its text and colour. */
    public void setSchemeDate(Map<String, CalendarDayData> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            for (CalendarDayData scheme : schemeDates.values()) {
                schemes.put(dayName(scheme.getYear(), scheme.getMonth(), scheme.getDay()), scheme);
            }
        }
        refresh();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(new CalendarDayData(year, month, day), false);
    }

    /**
     * A tap (ACTION_UP) picks the cell under it from a grid of 7 columns and (days.size() + 6) / 7
     * rows, so 35 days give 5 rows. This stub has no swipe paging between months, unlike the
     * library, so the shown month changes only through a selection.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !days.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            int rows = (days.size() + 6) / 7;
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(rows - 1, (int) (event.getY() * rows / getHeight()));
            select(days.get(row * 7 + column), true);
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    private void select(CalendarDayData day, boolean isClick) {
        int k = key(day.getYear(), day.getMonth(), day.getDay());
        if (k < minKey || k > maxKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        boolean monthChanged = day.getYear() != year || day.getMonth() != month;
        year = selectedYear = day.getYear();
        month = selectedMonth = day.getMonth();
        selectedDay = day.getDay();
        refresh();
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(days.get(selectedIndex()), isClick);
    }

    private void refresh() {
        days.clear();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks in this stub always begin on Sunday, while the library can also begin them on
        // Monday or Saturday.
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        do {
            for (int i = 0; i < 7; i++) {
                CalendarDayData d = new CalendarDayData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH));
                d.setCurrentMonth(d.getMonth() == month);
                d.setSubText(d.getLunar());
                CalendarDayData scheme = schemes.get(dayName(d.getYear(), d.getMonth(), d.getDay()));
                if (scheme != null) d.setScheme(scheme.getSchemeText(), scheme.getSchemeColor());
                days.add(d);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (c.get(Calendar.MONTH) + 1 == month);
        if (monthView != null) {
            monthView.setDays(new ArrayList<>(days));
            monthView.setSelectedIndex(selectedIndex());
        }
    }

    private int selectedIndex() {
        for (int i = 0; i < days.size(); i++) {
            CalendarDayData d = days.get(i);
            if (d.getYear() == selectedYear && d.getMonth() == selectedMonth && d.getDay() == selectedDay) return i;
        }
        return -1;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static String dayName(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }
}
