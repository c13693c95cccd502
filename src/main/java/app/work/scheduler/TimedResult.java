/*
 * Holds an immutable pair of a millisecond timestamp and a boolean result, which Gson names time
 * and result, and reports how long ago that timestamp was.
 */
package app.work.scheduler;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TimedResult implements Serializable {

    @SerializedName("time")
    private final long timeMillis;   // 时间戳（毫秒）

    @SerializedName("result")
    private final boolean result;    // 结果

    /** 构造：传入时间戳与结果 */
    public TimedResult(long timeMillis, boolean result) {
        this.timeMillis = timeMillis;
        this.result = result;
    }

    /** 距离该时间戳已过的时长（毫秒） */
    public final long elapsedMillis() {
        // Wall-clock based: stored 1000 and now 4000 gives 3000, while a future timestamp gives a
        // negative value.
        return System.currentTimeMillis() - timeMillis;
    }

    /** 返回结果 */
    public final boolean isResult() {
        return result;
    }

    /** 时间戳（毫秒） */
    public final long getTime() {
        return timeMillis;
    }
}
