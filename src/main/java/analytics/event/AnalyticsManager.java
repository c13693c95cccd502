/*
 * Singleton, obtained through SingletonBase, that passes event broadcasting, flushing and
 * subscriptions to EventReporter. It also sends lifecycle signals out to the SessionHandler
 * objects held in its sessions map. Pause, resume, stop and target-activity calls each go over
 * every session in that map. Event callbacks and the ready callback are only stored here.
 */
package analytics.event;

import android.app.Activity;
import android.text.TextUtils;

import com.protect.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.crypto2.Decryptor;
import app.tracking.events.EventReporter;
import app.net.callback.PairCallback;
import app.net.callback.ProgressCallback;
import app.config.remote.PromoManager;
import app.log.base.SingletonBase;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

public class AnalyticsManager extends SingletonBase {
    /**
     * Status codes run from -1 for none up to 2 for active.
     */
    public static final int STATUS_ACTIVE = 2;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_NONE = -1;
    public static final int STATUS_PAUSED = 1;
    /**
     * Callbacks are keyed by an integer id, and putting a callback under an id that is already
     * present replaces the earlier one.
     */
    private HashMap<Integer, EventCallback> eventListeners = new HashMap<>();
    public ReadyCallback readyListener;
    private final HashMap<Integer, SessionHandler> sessions = new HashMap<>();

    public interface EventCallback {
        void onEvent(String str, Map<String, String> map);
    }

    public interface ReadyCallback {
        void onReady();
    }

    public AnalyticsManager() {
        new HashMap<>();
    }

    public static AnalyticsManager getDefault() {
        // Returns the instance that SingletonBase supplies for this class, cast back to
        // AnalyticsManager.
        return (AnalyticsManager) SingletonBase.getInstance(AnalyticsManager.class);
    }

    public void event(String str, HashMap<String, String> hashMap) {
        EventReporter.getInstance().broadcast(str, hashMap);
    }

    public void init() {
        EventReporter.getInstance().flushSafely();
    }

    public void pauseAllListeners() {
        // The size check only skips creating an iterator, since an empty map would loop zero times
        // anyway.
        if (this.sessions.size() > 0) {
            for (SessionHandler session : this.sessions.values()) {
                session.pause();
            }
        }
    }

    public void registerListener(ProgressCallback progressCallback) {
        EventReporter.getInstance().addListener(progressCallback);
    }

    public void addCallback(String str, PairCallback pairCallback) {
        EventReporter.getInstance().subscribe(str, pairCallback);
    }

    public void resumeAllListeners() {
        if (this.sessions.size() > 0) {
            for (SessionHandler session : this.sessions.values()) {
                session.resume();
            }
        }
    }

    public void setReadyListener(ReadyCallback readyCallback) {
        this.readyListener = readyCallback;
    }

    public void putEventListener(int i, EventCallback eventCallback) {
        this.eventListeners.put(Integer.valueOf(i), eventCallback);
    }

    public void addEventListener(EventCallback eventCallback) {
        // Uses id 0, so a second call replaces the callback from the first, as putEventListener(0,
        // ...) would.
        putEventListener(0, eventCallback);
    }

    public void stopAllListeners() {
        if (this.sessions.size() > 0) {
            for (SessionHandler session : this.sessions.values()) {
                session.stop();
            }
        }
    }

    public void setLogLevel(int i) {
        // The level is only stored in MmkvPrefs under a decoded key, and nothing reads it back in
        // this class.
        MmkvPrefs.putInt3(StringDecoder.decode(new byte[0], 72), i);
    }

    // Notifies all sessions when the configured activity is the one shown.
    public void onActivityStarted(Activity activity) {
        // Matches the activity's class name relative to the app package against the name
        // PromoManager holds. The null check runs first, so getLocalClassName is never called on
        // null.
        if (activity != null && TextUtils.equals(activity.getLocalClassName(), PromoManager.getInstance().getActivityName()) && this.sessions.size() > 0) {
            LogUtils.debug(Decryptor.decrypt2(new byte[0], 160), Decryptor.decrypt2(new byte[0], 94));
            for (SessionHandler session : this.sessions.values()) {
                session.onTargetActivity();
            }
        }
    }
}
