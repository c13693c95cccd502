package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.widget.alarm.AppContextHolder;
import app.widget.provider.RedPackWidget;
import com.widget.app.AlertService;

@RunWith(RobolectricTestRunner.class)
public class RedPackWidgetTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private void hostSends(String action) {
        Intent intent = new Intent(action).setComponent(new ComponentName(context, RedPackWidget.class));
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** When the alarm starts the service, it arms the next refresh. */
    @Test
    public void alarmServiceArmsTheNextRefresh() {
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        Robolectric.buildService(AlertService.class, new Intent().putExtra("type", "widgetEnabled")).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlertService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
