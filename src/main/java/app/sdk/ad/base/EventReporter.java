/*
 * A process-wide singleton that forwards named events to StatsReporter and AnalyticsTracker
 * through dispatch, and keeps counters that trigger extra events. recordEvent counts calls in a
 * one-minute window and reports once that count passes 100. onEvent counts events, watches for
 * bursts of ten within 180 ms, fires milestone events through sendStatusEvents and marks a
 * 16-entry ring buffer. trackSlot and onEvent share that buffer under its lock, and six counted
 * entries flush and reset it.
 */
package app.sdk.ad.base;

import android.text.TextUtils;

import com.analytics.AnalyticsTracker;
import com.velraria.info.DeviceInfo;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.crypto2.Decryptor;
import app.sdk.core.stats.report.StatsReporter;
import app.log.base.SingletonBase;
import app.util2.LogUtils;

public class EventReporter extends SingletonBase {

    // Ring buffer of the last 16 slot states (1 = tracked, 2 = counted event)
    private final int[] slotStates = new int[16];
    private int     writeIndex;
    private int     activeCount;
    private long    windowStart;
    private int     windowCount;
    private int     eventCount;
    private int     repeatCount;

    private ArrayList<Long> timestamps = new ArrayList<>();

    /**
     * Accepts a non-empty event whose lowercased text contains none of three decoded substrings;
     * the same check gates recordEvent, trackSlot and the ring-buffer step of onEvent.
     */
    private boolean isValidEvent(String event) {
        if (TextUtils.isEmpty(event)) return false;
        String l = event.toLowerCase();
        return !l.contains(StringDecoder.decode(new byte[]{}, 85))
                && !l.contains(StringDecoder.decode(new byte[]{}, 253))
                && !l.contains(Decryptor.decrypt2(new byte[]{}, 137));
    }

    private void flushState() {
        sendEvent(Decryptor.decrypt2(new byte[]{}, 137));
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 90), Decryptor.decrypt2(new byte[]{}, 197));
    }

    private void reportRateLimited() {
        sendEvent(StringDecoder.decode(new byte[]{}, 118));
        LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 214));
    }

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance2() {
        return INSTANCE;
    }

    public void recordEvent(String event) {
        if (!isValidEvent(event)) return;
        String msg = Decryptor.decrypt2(new byte[]{}, 224) + windowCount + Decryptor.decrypt2(new byte[]{}, 179) + windowStart;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 226), msg);
        long now = DeviceInfo.getElapsedRealtime();
        // windowStart begins at 0, so the first call restarts the window unless less than a minute
        // of elapsed time has passed since boot.
        long span = now - windowStart;
        // Restart the one-minute counting window when it has expired or the clock went back
        if (span > 60_000 || span < 0) {
            windowStart = DeviceInfo.getElapsedRealtime();
            windowCount = 0;
        }
        windowCount++;
        // Example: the 101st call inside one window raises windowCount to 101, restarts the window
        // at zero and sends one rate-limit event, giving at most one report per 101 calls.
        if (windowCount > 100) {
            windowStart = DeviceInfo.getElapsedRealtime();
            windowCount = 0;
            reportRateLimited();
        }
    }

    /**
     * Thresholds match exactly, so when called after each increment in onEvent every milestone
     * fires on one call only; the counters never reset, so nothing fires past the highest value.
     */
    public void sendStatusEvents() {
        switch (eventCount) {
            case 20: sendEvent(Decryptor.decrypt2(new byte[]{}, 104)); break;
            case 30: sendEvent(StringDecoder.decode(new byte[]{}, 197)); break;
            case 40: sendEvent(Decryptor.decrypt2(new byte[]{}, 61)); break;
            case 50: sendEvent(StringDecoder.decode(new byte[]{}, 105)); break;
            default: break;
        }
        switch (repeatCount) {
            case 10: sendEvent(Decryptor.decrypt2(new byte[]{}, 67)); break;
            case 20: sendEvent(StringDecoder.decode(new byte[]{}, 119)); break;
            case 30: sendEvent(Decryptor.decrypt2(new byte[]{}, 221)); break;
            default: break;
        }
    }

    public void sendEvent(String eventName) {
        dispatch(eventName, null);
    }

    /**
     * Marks the next slot as tracked (1) and lowers activeCount when the slot checked as oldest
     * held a counted entry.
     */
    public void trackSlot(String event) {
        if (!isValidEvent(event)) return;
        synchronized (slotStates) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{-53,-92,-56,-84,-48,-127,-31,25,81,82,23,-82,-58,-84,-83,86,-65,68,-115,-87,15,125,-36,119,56,-53,-38,-60,57,-11,67,31,63,50,80}, 107) + writeIndex + StringDecoder.decode(new byte[]{}, 128) + activeCount);
            // Before 16 writes the checked slot is 0; afterwards it is the one following the slot
            // being written, e.g. writeIndex 17 writes slot 1 and checks slot 2.
            int ret = writeIndex >= 16 ? (writeIndex + 1) % 16 : 0;
            if (slotStates[ret] == 2) activeCount--;
            slotStates[writeIndex % 16] = 1;
            writeIndex++;
        }
    }

    /**
     * StatsReporter is called first and its exceptions propagate; any exception from
     * AnalyticsTracker is swallowed. Params are copied into an Object-valued map for the tracker.
     */
    public void dispatch(String eventName, Map<String, String> params) {
        if (params != null) {
            StatsReporter.report(eventName, params);
        } else {
            StatsReporter.reportEvent(eventName);
        }
        try {
            Map<String, Object> data = new HashMap<String, Object>();
            if (params != null) data.putAll(params);
            AnalyticsTracker.trackEvent(eventName, data);
        } catch (Exception ignored) {}
    }

    public void reportWithParams(Map<String, String> params) {
        dispatch(Decryptor.decrypt2(new byte[]{}, 161), params);
        LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 74));
    }

    /**
     * eventName must not be null, since equals is called on it before any check.
     */
    public void onEvent(String eventName) {
        eventCount++;
        if (eventName.equals(StringDecoder.decode(new byte[]{}, 131))) {
            repeatCount++;
        }

        // Keep the times of the last 9 events; a burst within the limit triggers a report
        if (timestamps.size() < 9) {
            timestamps.add(DeviceInfo.getElapsedRealtime());
        } else if (timestamps.size() == 9) {
            long span = DeviceInfo.getElapsedRealtime() - timestamps.get(0);
            if (span <= 180) {
                timestamps.clear();
                sendEvent(StringDecoder.decode(new byte[]{}, 47));
            } else {
                timestamps.remove(0);
                timestamps.add(DeviceInfo.getElapsedRealtime());
            }
        }

        sendStatusEvents();

        if (isValidEvent(eventName)) {
            synchronized (slotStates) {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 0) + writeIndex + StringDecoder.decode(new byte[]{}, 227) + activeCount);
                int ret = writeIndex >= 16 ? (writeIndex + 1) % 16 : 0;
                // The count rises unless the overwritten oldest slot was already counted.
                if (slotStates[ret] != 2) activeCount++;
                slotStates[writeIndex % 16] = 2;
                writeIndex++;
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 210) + writeIndex + StringDecoder.decode(new byte[]{}, 119) + activeCount);
                // Reaching six sends the flush event and restarts the buffer, index and count from
                // zero.
                if (activeCount >= 6) {
                    flushState();
                    writeIndex = 0;
                    activeCount = 0;
                    System.arraycopy(new int[16], 0, slotStates, 0, 16);
                }
            }
        }
    }

}
