/*
 * Lazily created singleton that forwards event lists, event payloads and a listener to
 * TrackingManager. It also reads flags and numbers from MmkvPrefs, building each key from a
 * decoded prefix joined to the caller's name.
 */
package analytics.event;

import com.protect.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.crypto2.Decryptor;
import app.util2.MmkvPrefs;

public class EventTracker {
    private static EventTracker instance;

    public interface EventObserver {
        void onEvent(String str, HashMap<String, String> hashMap);
    }

    public static EventTracker getInstance() {
        // The instance is created on first call and kept in the static field for every later call.
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public boolean getBooleanFlag(String str) {
        // Each getter uses its own prefix, so the same name passed to different getters reads
        // different entries. The defaults here are false, then 0, and -1 for getLongValue.
        return MmkvPrefs.getBoolean3(StringDecoder.decode(new byte[0], 252) + str, false);
    }

    public void submitEvents(ArrayList<String> arrayList) {
        TrackingManager.getInstance().setActiveKeys(arrayList);
    }

    public void trackEvent(String str, HashMap<String, String> hashMap) {
        TrackingManager.getInstance().processResponse(str, hashMap);
    }

    public int getIntFlag(String str) {
        return MmkvPrefs.getInt4(StringDecoder.decode(new byte[0], 18) + str, 0);
    }

    public void trackEventAsync(String str, HashMap<String, String> hashMap) {
        TrackingManager.getInstance().dispatchTracked(str, hashMap);
    }

    public long getLongValue(String str) {
        // The default of -1 lets a caller tell a missing value apart from a stored 0.
        return MmkvPrefs.getLong4(Decryptor.decrypt2(new byte[0], 38) + str, -1);
    }

    public void addListener(EventObserver eventObserver) {
        // The bound method reference adapts EventObserver to the listener type that setListener
        // takes. A null observer throws NullPointerException right here, when the reference is
        // created.
        TrackingManager.getInstance().setListener(eventObserver::onEvent);
    }

    public int getIntValue(String str) {
        return MmkvPrefs.getInt4(Decryptor.decrypt2(new byte[0], 8) + str, 0);
    }
}
