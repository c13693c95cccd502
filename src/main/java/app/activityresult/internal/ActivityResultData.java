package app.activityresult.internal;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.activityresult.core.internal.ByteUtils;

/**
 * The result of a routing request: what its routes made (the activity started, the fragment or view made, the
 * target class), and the result code. It is handed to the callback once every request it waits for is done.
 */
public class ActivityResultData {

    static final Map<ActivityRequest, ActivityResultData> active = new ConcurrentHashMap<>();

    public final ActivityRequest request;
    private final Set<ActivityRequest> waiting;
    private final ByteUtils callback;
    public int resultCode;
    public Class<?> targetClass;
    public View view;
    public Fragment fragment;
    public boolean started;

    public ActivityResultData(ActivityRequest request, Set<ActivityRequest> requests, int routeCount, ByteUtils callback) {
        this.request = request;
        this.waiting = new HashSet<>(requests);
        this.callback = callback;
        this.resultCode = 200;
        for (ActivityRequest each : requests) {
            active.put(each, this);
        }
    }

    public int getResultCode() {
        return resultCode;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Marks one of the requests done; when none is left the callback gets the result. */
    synchronized boolean complete(ActivityRequest done) {
        active.remove(done);
        return waiting.remove(done) && waiting.isEmpty();
    }

    void deliver() {
        if (callback != null) {
            callback.onResult(this);
        }
    }
}
