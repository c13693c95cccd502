/*
 * Holds remote settings read from a JSONObject. loadFromJson overwrites all fourteen fields, using
 * an empty string or 0 as the fallback, and reports whether an app key was found. The getters only
 * return the stored values, so strings read as null and ints as 0 until loadFromJson has run. The
 * MODE constants map several names onto each integer from 1 to 6.
 */
package analytics.event;

import android.text.TextUtils;

import com.protect.strings.StringDecoder;

import app.crypto2.Decryptor;
import app.util2.JsonUtils;

import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Names with the same digit share a value; for example, MODE_1A through MODE_1D are all 1, so
     * a stored 1 equals any of them.
     */
    public static final int MODE_1A = 1;
    public static final int MODE_1B = 1;
    public static final int MODE_1C = 1;
    public static final int MODE_1D = 1;
    public static final int MODE_2A = 2;
    public static final int MODE_2B = 2;
    public static final int MODE_2C = 2;
    public static final int MODE_3A = 3;
    public static final int MODE_3B = 3;
    public static final int MODE_3C = 3;
    public static final int MODE_4A = 4;
    public static final int MODE_4B = 4;
    public static final int MODE_4C = 4;
    public static final int MODE_5A = 5;
    public static final int MODE_5B = 5;
    public static final int MODE_6A = 6;
    public static final int MODE_6B = 6;
    /**
     * No setters exist, so loadFromJson is the only way these fields change.
     */
    private String appKey;
    private int batchSize;
    private int cacheDays;
    private String endpoint;
    private String extraData;
    private int flushInterval;
    private int maxCacheSize;
    private int priority;
    private int retryDelay;
    private int retryLimit;
    private int sampleRate;
    private int timeoutMs;
    private String userAgent;
    private int windowSize;

    public int getRetryLimit() {
        return this.retryLimit;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    public int getWindowSize() {
        return this.windowSize;
    }

    public int getFlushInterval() {
        return this.flushInterval;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean loadFromJson(JSONObject jSONObject) {
        // z starts true and is cleared only when appKey is empty after reading. A JSON object with
        // every integer key but no app key therefore returns false, yet windowSize, retryLimit and
        // the other fields still take their parsed values. Calling the method a second time with
        // fewer keys resets the missing fields to their fallbacks.
        boolean z = true;
        // The third argument is the fallback handed to JsonUtils: an empty string for text fields
        // and 0 for integer fields.
        this.appKey = JsonUtils.getStringOrDefault(jSONObject, StringDecoder.decode(new byte[0], 83), "");
        this.windowSize = JsonUtils.getIntOrDefault(jSONObject, Decryptor.decrypt2(new byte[0], 191), 0);
        this.retryLimit = JsonUtils.getIntOrDefault(jSONObject, Decryptor.decrypt2(new byte[0], 112), 0);
        this.maxCacheSize = JsonUtils.getIntOrDefault(jSONObject, StringDecoder.decode(new byte[0], 69), 0);
        this.priority = JsonUtils.getIntOrDefault(jSONObject, StringDecoder.decode(new byte[0], 250), 0);
        this.timeoutMs = JsonUtils.getIntOrDefault(jSONObject, StringDecoder.decode(new byte[0], 228), 0);
        this.sampleRate = JsonUtils.getIntOrDefault(jSONObject, StringDecoder.decode(new byte[0], 0), 0);
        this.retryDelay = JsonUtils.getIntOrDefault(jSONObject, Decryptor.decrypt2(new byte[0], 142), 0);
        this.endpoint = JsonUtils.getStringOrDefault(jSONObject, StringDecoder.decode(new byte[0], 148), "");
        this.cacheDays = JsonUtils.getIntOrDefault(jSONObject, StringDecoder.decode(new byte[0], 222), 0);
        this.batchSize = JsonUtils.getIntOrDefault(jSONObject, StringDecoder.decode(new byte[0], 102), 0);
        this.flushInterval = JsonUtils.getIntOrDefault(jSONObject, Decryptor.decrypt2(new byte[0], 206), 0);
        this.userAgent = JsonUtils.getStringOrDefault(jSONObject, Decryptor.decrypt2(new byte[0], 58), "");
        this.extraData = JsonUtils.getStringOrDefault(jSONObject, StringDecoder.decode(new byte[0], 67), "");
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the result
        // false.
        if (TextUtils.isEmpty(this.appKey)) {
            z = false;
        }
        return z;
    }

    public int getMaxCacheSize() {
        return this.maxCacheSize;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public int getCacheDays() {
        return this.cacheDays;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getAppKey() {
        return this.appKey;
    }
}
