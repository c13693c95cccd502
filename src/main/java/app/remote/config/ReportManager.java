package app.remote.config;

import java.util.Map;

import app.cache2.AnalyticsBridge;
import app.util2.ServerTimeSync;

/**
 * The stats uploader: each event with its parameters goes to the app's analytics entry. Its session starts when it
 * is first asked for, on the synced clock that the durations are measured against.
 */
public class ReportManager {
    private static ReportManager instance;
    public long sessionStartTime = ServerTimeSync.getInstance().currentDate().getTime();

    private ReportManager() {
    }

    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public void report(String event, Map<String, Object> params) {
        AnalyticsBridge.log(event, params);
    }
}
