package app.calendarview.core;

/** One day cell of the almanac calendar: the date, its lunar sub-text, its scheme (badge) and notes. */
public class CalendarDayData {

    private final int year;
    private final int month;
    private final int day;
    private String subText = "";
    private String schemeText = "";
    private int schemeColor;
    private String firstNote = "";
    private String secondNote = "";
    private String thirdNote = "";
    private boolean currentMonth = true;
    private boolean emphasized;
    private boolean highlighted;

    public CalendarDayData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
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

    public void setScheme(String text, int color) {
        this.schemeText = text;
        this.schemeColor = color;
    }

    public boolean hasScheme() {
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
