/*
 * Keeps three timestamps for the app (first run, last open, and start of the current session) and
 * answers day and duration questions from them. init must run before any query, because until then
 * all three fields are zero. It loads the first-run time from MmkvPrefs and saves the current time
 * when none is stored. It then takes the stored last-open time, or now if none, and records now as
 * the session start.
 */
package app.util2;

import app.log.base.SingletonBase;
import app.crypto2.Decryptor;
import com.s.j.StringDecoder;

import java.util.Calendar;

public class UsageTracker extends SingletonBase {
    /**
     * 3,600,000 ms, and DAY_MILLIS is 86,400,000; both fit in an int.
     */
    private static final int HOUR_MILLIS = 60 * 60 * 1000;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final String KEY_FIRST_RUN = StringDecoder.decode(new byte[]{}, 8);
    private static final String KEY_SESSION = StringDecoder.decode(new byte[]{}, 23);

    private long firstRunTime;
    private long lastOpenTime;
    private long sessionStartTime;

    public static UsageTracker instance() {
        return (UsageTracker) getInstance(UsageTracker.class);
    }

    public void init() {
        long now = System.currentTimeMillis();
        firstRunTime = MmkvPrefs.getLong4(StringDecoder.decode(new byte[]{}, 45), 0);
        if (0 == firstRunTime) {
            firstRunTime = now;
            MmkvPrefs.putLong3(StringDecoder.decode(new byte[]{}, 72), now);
        }

        lastOpenTime = MmkvPrefs.getLong4(StringDecoder.decode(new byte[]{}, 57), 0);
        if (0 == lastOpenTime) {
            lastOpenTime = now;
        }

        sessionStartTime = now;
        MmkvPrefs.putLong3(Decryptor.decrypt(new byte[]{}, 193), sessionStartTime);
    }

    /**
     * Measured in elapsed milliseconds, not calendar days: a first run at 23:00 and a session at
     * 01:00 two days later are 26 hours apart, so this returns true.
     */
    public boolean isOneDayApart() {
        return (sessionStartTime - firstRunTime) >= DAY_MILLIS;
    }

    public boolean isInstallToday() {
        return isSameDay(firstRunTime, sessionStartTime);
    }

    public boolean isNewDay() {
       return !isSameDay(sessionStartTime, lastOpenTime);
    }

    /**
     * Compares year and day-of-year in the device's default time zone; identical instants return
     * early without building Calendars.
     */
    public boolean isSameDay(long time1, long time2) {
        if (time1 == time2) {
            return true;
        }
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTimeInMillis(time1);
        calendar2.setTimeInMillis(time2);

        if ((calendar1.get(Calendar.YEAR)) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)) {
            return true;
        }

        return false;
    }

    /**
     * Counts whole 24-hour periods, so 47 hours gives 1; a clock set before the first run gives 0.
     */
    public int getFullDaysSinceFirstRun() {
        long now = System.currentTimeMillis();
        long duration = now - firstRunTime;
        if (duration > 0) {
            return (int) (duration / DAY_MILLIS);
        }

        return 0;
    }

    public int getDaysSinceFirstRun() {
        return getDaysSinceFirstRunShifted(8);
    }

    /**
     * Adding hourOffset hours before dividing moves each day boundary to midnight in UTC plus
     * hourOffset. With 8, a first run at 15:00 UTC and now at 17:00 UTC on the same day become
     * 23:00 and 01:00 the next day, so the result is 1.
     */
    public int getDaysSinceFirstRunShifted(int hourOffset) {
        long now = System.currentTimeMillis();
        if (now > firstRunTime) {
            long hourOffsetMs = hourOffset * HOUR_MILLIS;
            int daysSinceCurrent = (int) ((now + hourOffsetMs) / DAY_MILLIS);
            int daysSinceFirstRun = (int) ((firstRunTime + hourOffsetMs) / DAY_MILLIS);

            return daysSinceCurrent - daysSinceFirstRun;
        }

        return 0;
    }

    public int getSecondsSinceFirstRun() {
        long now = System.currentTimeMillis();
        if (now > firstRunTime) {
            return (int) ((now - firstRunTime) / 1000);
        }

        return 0;
    }

    public long getMillisSinceFirstRun() {
        long now = System.currentTimeMillis();
        if (now > firstRunTime) {
            return (now - firstRunTime);
        }

        return 0;
    }

    /**
     * Whole seconds since init; 0 if the clock now reads at or before the session start.
     */
    public int getSecondsSinceSessionStart() {
        long now = System.currentTimeMillis();
        if (now > sessionStartTime) {
            return (int) ((now - sessionStartTime) / 1000);
        }

        return 0;
    }
}
