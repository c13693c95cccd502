package ads.plugin;

import android.content.Context;

import java.util.Map;

/** Receives the events a plug-in reports (the host hands it in). */
public interface ReportCallback {
    void report(Context context, String event, Map<String, String> params);
}
