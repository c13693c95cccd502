/*
 * Holds the probe outcome for one IP: attempt count, average latency (-1 until set), overall
 * success and a weight. compareTo orders by latency, so sorting puts lower latencies first.
 */
package com.kwad.sdk.ip.direct;

import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class IpResult implements Comparable {
    private String ip;
    private boolean success;
    private int count;
        private int weight;
    private float latency;
    private int timeout;
    private StringBuffer logBuffer;

    public IpResult(String str) {
        this.latency = -1.0f;
        this.ip = str;
        // timeout is only ever read by toString.
        this.timeout = 20;
        this.count = 3;
        this.logBuffer = new StringBuffer();
    }

    private int compareLatency(IpResult ipResult) {
        // The difference is cut to an int, so latencies less than 1 ms apart compare equal (12.9
        // vs 12.1 gives 0), and an unset -1 sorts ahead of any measured latency.
        return (int) (this.latency - ipResult.latency);
    }

    public final int compareTo(Object obj) {
        // Passing anything other than an IpResult throws ClassCastException.
        return compareLatency((IpResult) obj);
    }

    public final int getCount() {
        return this.count;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setSuccess(boolean z) {
        this.success = z;
    }

    public final void setLatency(float f) {
        this.latency = (float) f;
    }

    public final void setWeight(int i) {
        this.weight = i;
    }

    /**
     * Includes ip, count, timeout, latency and success, but not weight.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 251));
        sb.append(this.ip);
        sb.append('\'');
        sb.append(StringDecoder.decrypt(new byte[]{}, 167));
        sb.append(this.count);
        sb.append(StringDecoder.decrypt(new byte[]{}, 254));
        sb.append(this.timeout);
        sb.append(Decryptor.decrypt2(new byte[]{}, 27));
        sb.append(this.latency);
        sb.append(StringDecoder.decrypt(new byte[]{}, 175));
        sb.append(StringDecoder.decrypt(new byte[]{}, 237));
        sb.append(this.success);
        sb.append('}');
        return sb.toString();
    }
}
