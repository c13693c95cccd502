/*
 * Mutable record for one reported event, built with chained setters and timestamped when it is
 * created. EventReporter fills in ratio from the matched rule, and toJson writes the ratio, its
 * rounded reciprocal, the timestamp, scene, page name and extra under decoded keys.
 */
package com.kwad.sdk.report;

import app.crypto2.Decryptor;

import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class ReportEvent implements JsonBean {
    /**
     * Milliseconds since the epoch, taken when the instance is constructed.
     */
    public long timestamp = System.currentTimeMillis();

    /**
     * 上报比例
     */
    public double ratio;

    public String scene;
    public String pageName;

    public String extra;

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public final ReportEvent setScene(final String scene) {
        this.scene = scene;
        return this;
    }

    public final ReportEvent setPageName(final String pageName) {
        this.pageName = pageName;
        return this;
    }

    public final ReportEvent setExtra(final String extra) {
        this.extra = extra;
        return this;
    }

    public final ReportEvent setRatio(final double ratio) {
        this.ratio = ratio;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject obj = new JSONObject();
        JsonUtils.put(obj, StringDecoder.decode(new byte[]{}, 63), this.ratio);
        // Stores 1/ratio rounded to a whole number; for example, a ratio of 0.3 is written as 3. A
        // ratio of 0 would make ReportUtils.reciprocal throw ArithmeticException.
        JsonUtils.put(obj, StringDecoder.decode(new byte[]{}, 226), ReportUtils.reciprocal(this.ratio));
        JsonUtils.putValue(obj, Decryptor.decrypt(new byte[]{}, 155), this.timestamp);
        JsonUtils.putValue(obj, StringDecoder.decode(new byte[]{}, 67), this.scene);
        JsonUtils.putValue(obj, StringDecoder.decode(new byte[]{}, 5), this.pageName);
        JsonUtils.putValue(obj, Decryptor.decrypt(new byte[]{}, 110), this.extra);
        return obj;
    }
}
