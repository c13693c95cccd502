/*
 * Drives the almanac page built by its factory through paging to the next month, jumping back to
 * today and jumping to a fixed date. Each step is checked both on the calendar view and through
 * the shared live data holder, which the page writes and the test reads. The holder's fields are
 * static, so they keep this test's values until the teardown resets them.
 */
package app.calendar.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selradex.chartui.weight.CSCalendarView;
import com.xxz.sjzhfd.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.almanac.model.AlmanacDay;
import app.calendarview.core.CalendarDayData;
import app.livedata2.SharedDataHolder;
import app.plugin.factory.ComponentFactory32;

@RunWith(RobolectricTestRunner.class)
public class CalendarPageTest {

    @After
    public void tearDown() {
        // Today's day goes back into info and the other two are cleared, so later tests that read
        // the holder do not start from the fixed date set here.
        SharedDataHolder.infoLiveData.setValue(AlmanacDay.Companion.fromCalendar(Calendar.getInstance()));
        SharedDataHolder.stateLiveData.setValue(null);
        SharedDataHolder.listLiveData.setValue(null);
    }

    /**
     * The almanac page its factory builds pages to the next month, back to today, and gives a day's lunar date, which
     * its day cell shows under the day.
     */
    @Test
    public void calendarPagesMonthsAndGivesLunarDate() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment page = (Fragment) new ComponentFactory32().newInstance(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The view's binding exposes the month grid, whose first child must be a DayCellRenderer
        // for the later cast to hold.
        CSCalendarView calendar = page.requireView().findViewById(R.id.e3n);
        assertTrue(calendar.mBinding.calendarView.getChildAt(0) instanceof DayCellRenderer);

        // The expected month comes from the device clock, so December rolls over: 2024-12 gives
        // year 2025 and month index 0, which is compared as 1 because Calendar months start at 0
        // and AlmanacDay's at 1.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        calendar.mBinding.imageRight.performClick();
        AlmanacDay shown = SharedDataHolder.infoLiveData.getValue();
        assertEquals(next.get(Calendar.YEAR), shown.getYear());
        assertEquals(next.get(Calendar.MONTH) + 1, shown.getMonth());
        // The title is year and month joined with no separator, so 2025 and 1 give "20251".
        assertEquals("" + shown.getYear() + shown.getMonth(), calendar.mBinding.titleText.getText().toString());
        // The back button stays GONE after the forward arrow and is VISIBLE after scrollToToday;
        // the test pins this pair of states.
        assertEquals(View.GONE, calendar.mBinding.imageBack.getVisibility());

        calendar.scrollToToday();
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), SharedDataHolder.infoLiveData.getValue().getDay());
        assertEquals(View.VISIBLE, calendar.mBinding.imageBack.getVisibility());

        // The grid's month is 2 here, and 10 February 2024 is the lunar new year, which is why the
        // selected cell's sub-text and the state description both read "正月1日".
        calendar.mBinding.calendarView.scrollToCalendar(2024, 2, 10);
        assertEquals(new AlmanacDay(2024, 1, 1, 6), SharedDataHolder.listLiveData.getValue());
        DayCellRenderer month = (DayCellRenderer) calendar.mBinding.calendarView.getChildAt(0);
        // The cell is looked up through getSelectedIndex, so the date jumped to must also become
        // the grid's selected day.
        CalendarDayData newYear = month.getDays().get(month.getSelectedIndex());
        assertEquals(10, newYear.getDay());
        assertEquals("正月1日", newYear.getSubText());
        assertEquals("正月1日", SharedDataHolder.stateLiveData.getValue().getDescription());
    }
}
