package app.ads.manager;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reports named events to the log at the level set, and keeps the time reporting started. */
public class EventReporter {

    private static final String TAG = EventReporter.class.getSimpleName();
    private static final long START_TIME_MILLIS = System.currentTimeMillis();
    private static int logLevel = Log.INFO;

    /** Told the result of a request. */
    public interface Callback2 {
        void onResult(String response);
    }

    public static long getStartTimeMillis() {
        return START_TIME_MILLIS;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void reportEvent(String event) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, logLevel)), TAG, event);
    }

    /** Requests the remote config at the given URL; the callback gets the response body, or "" when the request fails. */
    public static void fetchConfig(String url, Callback2 callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onResult("");
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    callback.onResult(response.isSuccessful() && body != null ? body.string() : "");
                }
            }
        });
    }
}
