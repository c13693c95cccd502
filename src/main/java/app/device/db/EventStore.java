package app.device.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.files.ApplicationHolder;

/** The store of pending stats records: one JSON record per key, kept on the device until it is taken out. */
public class EventStore {
    private static final String FILE = "event_store";
    private static EventStore instance;
    private final SharedPreferences prefs;

    private EventStore(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized EventStore getInstance() {
        if (instance == null) {
            instance = new EventStore(ApplicationHolder.INSTANCE.getContext());
        }
        return instance;
    }

    public void insertRecord(String key, String json) {
        prefs.edit().putString(key, json).apply();
    }
}
