package app.tracking.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.callback.PairCallback;
import app.net.callback.ProgressCallback;

/**
 * Hands the app's events to the analytics plug-ins: a subscriber of an event is told each of its key/value pairs;
 * the ready listeners are told once the reporter is flushed (at the analytics start), or at once when added later.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private final Map<String, List<PairCallback>> subscribers = new HashMap<>();
    private final List<ProgressCallback> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean ready;

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void subscribe(String event, PairCallback callback) {
        synchronized (subscribers) {
            List<PairCallback> list = subscribers.get(event);
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(event, list);
            }
            list.add(callback);
        }
    }

    public void broadcast(String event, HashMap<String, String> params) {
        List<PairCallback> callbacks;
        synchronized (subscribers) {
            List<PairCallback> list = subscribers.get(event);
            if (list == null || params == null) {
                return;
            }
            callbacks = new ArrayList<>(list);
        }
        for (PairCallback callback : callbacks) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                callback.onPair(entry.getKey(), entry.getValue());
            }
        }
    }

    public void addListener(ProgressCallback listener) {
        listeners.add(listener);
        if (ready) {
            notifyReady(listener);
        }
    }

    /** Marks the reporter ready and tells its listeners; a failing listener does not stop the others. */
    public void flushSafely() {
        ready = true;
        for (ProgressCallback listener : listeners) {
            notifyReady(listener);
        }
    }

    private static void notifyReady(ProgressCallback listener) {
        try {
            listener.onProgress("");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
