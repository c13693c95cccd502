/*
 * Mutable model of one calendar cell: a date given as year, 1-based month and day, plus display
 * strings, a scheme badge and flags. The weekday and the lunar date are worked out on demand from
 * the stored date, through java.util.Calendar and ICU's ChineseCalendar. Because of this, they
 * follow any later setYear, setMonth or setDay.
 */
package app.calendarview.core;

import android.icu.text.DateFormat;
import android.icu.util.ChineseCalendar;

import app.almanac.model.AlmanacDay;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/** One day cell of the almanac calendar: the date, its lunar sub-text, its scheme (badge) and notes. */
public class CalendarDayData {

    private int year;
    /**
     * 1-based: every calendar call below subtracts 1 for the 0-based Calendar months.
     */
    private int month;
    private int day;
    private String subText = "";
    private String schemeText = "";
    private int schemeColor;
    private String firstNote = "";
    private String secondNote = "";
    private String thirdNote = "";
    /**
     * A day counts as part of the shown month until set otherwise.
     */
    private boolean currentMonth = true;
    private boolean emphasized;
    private boolean highlighted;
    private String solar = "";
    private String festival = "";

    public CalendarDayData() {
    }

    public CalendarDayData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** The day of the week, 0 for Sunday. */
    public int getWeek() {
        Calendar c = Calendar.getInstance();
        // Clearing first drops the current time of day, so only the stored date counts.
        c.clear();
        c.set(year, month - 1, day);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the result is 0 to 6; a Friday
        // gives 6 - 1 = 5.
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** This day in the Chinese lunar calendar (year, month, day; the same day of the week). */
    public AlmanacDay toLunar() {
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        // ICU counts EXTENDED_YEAR from an epoch long ago. Subtracting 2637 gives the Gregorian
        // year in which the lunar year began, so a January day before the lunar new year gets the
        // previous year's number. ICU months are 0-based, hence the + 1.
        return new AlmanacDay(lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637, lunar.get(ChineseCalendar.MONTH) + 1,
                lunar.get(ChineseCalendar.DAY_OF_MONTH), getWeek());
    }

    /** The lunar month and day, as the locale writes them. */
    public String getLunar() {
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        // Formats with the MMMd skeleton in the Chinese locale, so it uses the lunar calendar's
        // month names and leaves out the year.
        return DateFormat.getInstanceForSkeleton(lunar, "MMMd", Locale.CHINESE).format(lunar);
    }

    /** The day's solar term; the calendar marks none. */
    public String getSolar() {
        return solar;
    }

    /** The day's festival; the calendar marks none. */
    public String getFestival() {
        return festival;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSchemeText() {
        return schemeText;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeText(String schemeText) {
        this.schemeText = schemeText;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String text, int color) {
        // Sets text and color together; an empty text turns the badge off, as hasScheme shows.
        this.schemeText = text;
        this.schemeColor = color;
    }

    public boolean hasScheme() {
        // Null and empty both count as no scheme, and BaseDayRenderer then skips onDrawScheme.
        return schemeText != null && !schemeText.isEmpty();
    }

    public String getFirstNote() {
        return firstNote;
    }

    public String getSecondNote() {
        return secondNote;
    }

    public String getThirdNote() {
        return thirdNote;
    }

    public void setNotes(String first, String second, String third) {
        this.firstNote = first;
        this.secondNote = second;
        this.thirdNote = third;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isEmphasized() {
        return emphasized;
    }

    public void setEmphasized(boolean emphasized) {
        this.emphasized = emphasized;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
