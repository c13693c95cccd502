/*
 * Passes a named event and its string parameters straight to StatsReporter.reportEvent, adding no
 * logic.
 */
package app.util2;

import android.content.Context;

import java.util.HashMap;

public class EventSender {
    public static void report(Context mContext, String eventName, HashMap<String, String> params) {
        StatsReporter.reportEvent(mContext, eventName, params);
    }
}
