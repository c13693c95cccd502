/*
 * Builds a routing request from a uri string, copying its query parameters into an ordered map and
 * giving it a process-wide sequence key. launch stores the caller's context, then hands the
 * request and callback to BaseVmFragment.create and runs the result at once on the calling thread.
 * The public fields hold per-request state and are written directly.
 */
package app.activityresult.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.activityresult.core.common.BindingTarget;
import app.activityresult.core.internal.BaseVmFragment;
import app.activityresult.core.internal.ByteUtils;

/**
 * A routing request: the uri to open, its query parameters, the extras handed to the target, and what the
 * router keeps about it while the request runs.
 */
public class ActivityRequest {

    /**
     * Shared by all requests, so keys rise 1, 2, 3 across the process.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    private final Uri uri;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Bundle extras = new Bundle();
    private Context context;

    public Bundle options;
    public Object sender;
    public String sourceTag;
    public Object target;
    public BindingTarget fragment;
    public String key;
    public String uniqueKey;
    public int index;
    public boolean pending = true;
    public RouteStep.Completion completion;
    public ActivityResultLauncher<Intent> launcher;
    public long delayMillis;

    private ActivityRequest(Uri uri) {
        this.uri = uri;
        // For a repeated name getQueryParameter gives its first value, so ?a=1&a=2 stores a=1.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        key = String.valueOf(counter.incrementAndGet());
        // getKey reads uniqueKey, not key, so changing uniqueKey changes how the request is
        // logged.
        uniqueKey = key;
    }

    public static ActivityRequest of(String uri) {
        // A null uri is parsed as an empty string instead of reaching Uri.parse as null.
        return new ActivityRequest(Uri.parse(uri == null ? "" : uri));
    }

    public Uri getUri() {
        return uri;
    }

    public String getKey() {
        return uniqueKey;
    }

    /** The key the router logs the request under. */
    public String resolveAndOpen() {
        return getKey();
    }

    public Context getContext() {
        return context;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getParam(String name) {
        return params.get(name);
    }

    public Bundle getExtras() {
        return extras;
    }

    public Parcelable getParcelable(String name) {
        return extras.getParcelable(name);
    }

    /**
     * A missing name reads as 0.
     */
    public int getResults(String name) {
        return extras.getInt(name);
    }

    /**
     * A missing name reads as null.
     */
    public int[] getListener(String name) {
        return extras.getIntArray(name);
    }

    /** Routes the request from the given context; the callback gets the result once every route is done. */
    public void launch(Context context, ByteUtils callback) {
        // The context is stored before routing starts, so getContext returns it while the routes
        // run.
        this.context = context;
        BaseVmFragment.create(this, callback).run();
    }

    public void subscribe(Context context, ByteUtils callback) {
        launch(context, callback);
    }
}
