package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

import app.crypto2.Decryptor;

/** Model representing a single retry task */
public final class RetryTask {

    /** Create time */
    public long createTime;

    /** Ad log info */
    public AdLogInfo payload;

    /** Send type */
    public int sendType;

    /** Number of retries */
    public int retryCount;

    /** Task url */
    public String url;

    /** Report tag */
    public String reportTag;

    /** Task params */
    public JSONObject params;

    /** Returns a new instance */
    public static RetryTask create() {
        return new RetryTask();
    }

    /** Sets create time */
    public final RetryTask setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    /** Sets ad log info */
    public final RetryTask setPayload(AdLogInfo payload) {
        this.payload = payload;
        return this;
    }

    /** Sets send type */
    public final RetryTask setSendType(int sendType) {
        this.sendType = sendType;
        return this;
    }

    /** Sets url */
    public final RetryTask setUrl(String url) {
        this.url = url;
        return this;
    }

    /** Sets report tag */
    public final RetryTask setReportTag(String reportTag) {
        this.reportTag = reportTag;
        return this;
    }

    /** Sets params */
    public final RetryTask setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder builder = new StringBuilder(Decryptor.decrypt(new byte[]{}, 253));
        builder.append(payload.actionType)
                .append(StringDecoder.decode(new byte[]{}, 178))
                .append(retryCount)
                .append(Decryptor.decrypt(new byte[]{}, 14))
                .append(sendType)
                .append(Decryptor.decrypt(new byte[]{}, 135))
                .append(reportTag)
                .append('}');
        return builder.toString();
    }
}
