/*
 * Collects timing and outcome data for a single network request and hands it to a monitoring
 * service. Callers invoke the public record methods, which set fields on one NetworkStats instance
 * either directly or through private helpers that each return this, so calls can be chained.
 * Timing checkpoints are SystemClock.elapsedRealtime values kept in fields, with -1 meaning not
 * yet recorded, so the checkpoint calls must happen in request order. report() finishes the cycle:
 * it skips ignored URLs, sends non-200 requests as a reduced error record, and sends full stats
 * for successful requests that took at most 30 seconds.
 */
package com.kwad.sdk.core.network.metrics;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetworkMonitorService;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.decode.StringDecoder;

import java.util.Random;

import app.crypto2.Decryptor;
import app.log.Logger2;

public final class RequestMonitor implements RequestRecorder {

    private static String tag = "";

    /**
     * Static, so the random value drawn by each new instance replaces the one shared by every
     * instance.
     */
    public static double sampleRate = 1.0D;

    private NetworkStats stats;

    /**
     * Time at which recordResponse ran; recordWriteCost measures from this point to writeEndTime.
     */
    private long responseTime = -1;

    private long writeEndTime = -1;

    private long readEndTime = -1;

    private static volatile boolean sampled;

    private static boolean logEnabled = true;

    /**
     * Durations below are differences of elapsedRealtime readings, which keep counting during deep
     * sleep and are not affected by wall-clock changes.
     */
    public RequestMonitor() {
        stats = new NetworkStats();
        sampleRate = new Random().nextDouble();
    }

    private RequestMonitor markStart() {
        stats.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    private RequestMonitor markWriteEnd() {
        writeEndTime = SystemClock.elapsedRealtime();
        log(Decryptor.decrypt2(new byte[]{}, 71) + writeEndTime);
        return this;
    }

    /**
     * Needs recordResponse and recordWriteEnd to have run first; otherwise it does nothing. For
     * example, a response at 1200 and a write end at 1350 give writeCost 150.
     */
    private RequestMonitor logConnectCost() {
        if (!isSet(responseTime) || !isSet(writeEndTime)) {
            return this;
        }
        stats.writeCost = writeEndTime - responseTime;
        log(StringDecoder.decode(new byte[]{}, 96) + stats.writeCost);
        return this;
    }

    /**
     * Does nothing until recordStart has run. If recordFirstByte ran earlier, responseExtraCost is
     * the time between the first byte and the response, for example 400 minus 120 gives 280.
     */
    private RequestMonitor markResponse() {
        if (!isSet(stats.startTime)) {
            return this;
        }
        responseTime = SystemClock.elapsedRealtime();
        stats.responseCost = responseTime - stats.startTime;
        if (isSet(stats.firstByteCost)) {
            stats.responseExtraCost = stats.responseCost - stats.firstByteCost;
        }
        log(Decryptor.decrypt2(new byte[]{}, 145) + stats.responseCost);
        log(Decryptor.decrypt2(new byte[]{}, 239) + stats.responseExtraCost);
        return this;
    }

    /**
     * Measured from the write end, so it is skipped when recordWriteEnd was never called.
     */
    private RequestMonitor markReadEnd() {
        if (!isSet(writeEndTime)) {
            return this;
        }
        readEndTime = SystemClock.elapsedRealtime();
        stats.readEndCost = readEndTime - writeEndTime;
        log(StringDecoder.decode(new byte[]{}, 226) + stats.readEndCost);
        return this;
    }

    /**
     * Measured from readEndTime, so it needs recordReadEnd first. Any shorter reading is cleared
     * before it is logged.
     */
    private RequestMonitor markReadCost() {
        if (!isSet(readEndTime)) {
            return this;
        }
        stats.readCost = SystemClock.elapsedRealtime() - readEndTime;
        clearInvalidDuration();
        log(StringDecoder.decode(new byte[]{}, 85) + stats.readCost);
        return this;
    }

    // For successful requests, read costs below the threshold are discarded.
    private void clearInvalidDuration() {
        if (stats == null) {
            return;
        }
        // Status is checked at the moment the read cost is taken, so a success status recorded
        // later does not clear an already stored short value. For example, a readCost of 30 with
        // status 1 becomes -1, and 50 stays.
        if (stats.status == 1 && !isValidDuration(stats.readCost)) {
            stats.readCost = -1;
        }
    }

    /**
     * Latency values come back as longs and are narrowed to int.
     */
    private RequestMonitor collectIpInfo() {
        stats.primaryAvgLatency = (int) DirectIpManager.getPrimaryAvgLatency();
        stats.weightedAvgLatency = (int) DirectIpManager.getWeightedAvgLatency();
        stats.queueBestLatency = (int) DirectIpManager.getQueueBestLatency();
        return this;
    }

    private void reportFailure() {
        // Only the error message, host, HTTP code, trace id, URL and content flag are carried
        // over. Timing fields are not included in the failure report.
        NetworkRequestInfo info = convertToInfo(stats);
        NetworkMonitorService monitor = ServiceProvider.get(NetworkMonitorService.class);
        // The service lookup can return null, in which case the report is dropped.
        if (monitor != null) {
            monitor.reportError(info);
        }
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 194),
                StringDecoder.decode(new byte[]{}, 117) + info.toJson().toString());
    }

    private RequestMonitor setTotalTime(long totalTime) {
        stats.totalCost = totalTime;
        log(Decryptor.decrypt2(new byte[]{}, 133) + totalTime);
        return this;
    }

    private RequestMonitor setQueueTime(long queueTime) {
        stats.queueTime = queueTime;
        log(StringDecoder.decode(new byte[]{}, 110) + queueTime);
        return this;
    }

    private static boolean isIgnoredUrl(@NonNull NetworkRequestInfo info) {
        if (TextUtils.isEmpty(info.url)) {
            return true;
        }
        // The match is case-insensitive because the URL is lowercased before the three substring
        // checks.
        String url = info.url.toLowerCase();
        return url.contains(StringDecoder.decode(new byte[] {}, 52)) || url.contains(Decryptor.decrypt2(new byte[]{}, 36))
                || url.contains(StringDecoder.decode(new byte[] {}, 202));
    }

    private RequestMonitor setHttpCode(int httpCode) {
        stats.httpCode = httpCode;
        log(Decryptor.decrypt2(new byte[]{}, 26) + httpCode);
        return this;
    }

    private RequestMonitor setStatus(int status) {
        stats.status = status;
        log(Decryptor.decrypt2(new byte[]{}, 10) + status);
        return this;
    }

    private RequestMonitor setResult(int result) {
        stats.result = result;
        log(StringDecoder.decode(new byte[]{}, 116) + result);
        return this;
    }

    private static void log(String message) {
        if (logEnabled) {
            LogManager.debug(Decryptor.decrypt2(new byte[]{}, 96), message);
        }
    }

    private RequestMonitor setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        // The full URL is what gets stored. The shortened first segment produced below is only
        // used for the log line.
        stats.url = url;
        if (url.contains(StringDecoder.decode(new byte[] {}, 217))) {
            String[] arr = url.split(Decryptor.decrypt2(new byte[]{}, 36));
            if (arr.length > 0) {
                url = arr[0];
            }
        }

        if (!TextUtils.isEmpty(url)) {
            log(Decryptor.decrypt2(new byte[]{}, 217) + url);
        }
        return this;
    }

    private RequestMonitor setHost(String host) {
        try {
            // The host stored is whatever Uri.getHost returns for the parsed string, so it can be
            // null when the input has no authority part.
            Uri uri = Uri.parse(host);
            stats.host = uri.getHost();
            log(Decryptor.decrypt2(new byte[]{}, 145) + stats.host);
        } catch (Exception e) {
            LogManager.error(Decryptor.decrypt2(new byte[]{}, 27), Logger2.getStackTraceString(e));
        }
        return this;
    }

    private RequestMonitor setErrorMsg(String error) {
        ((CommercialEvent) stats).errorMsg = error;
        log(error);
        return this;
    }

    /**
     * Recording the trace id also captures the current direct IP and the latency figures at that
     * moment.
     */
    private RequestMonitor setTraceId(String traceId) {
        stats.traceId = traceId;
        log(Decryptor.decrypt2(new byte[]{}, 158) + traceId);
        setIpAddress(DirectIpManager.getCurrentIp());
        collectIpInfo();
        return this;
    }

    private RequestMonitor setNetworkType(String networkType) {
        stats.networkType = networkType;
        log(StringDecoder.decode(new byte[]{}, 98) + networkType);
        return this;
    }

    private RequestMonitor setIpAddress(String ipAddress) {
        stats.ipAddress = ipAddress;
        return this;
    }

    private static NetworkRequestInfo convertToInfo(NetworkStats stats) {
        NetworkRequestInfo info = new NetworkRequestInfo();
        info.errorMsg = stats.errorMsg;
        info.host = stats.host;
        info.httpCode = stats.httpCode;
        info.traceId = stats.traceId;
        info.url = stats.url;
        info.hasContent = stats.hasContent;
        return info;
    }

    private static boolean isValidDuration(long duration) {
        return duration >= 50;
    }

    private static boolean isSet(long value) {
        return value != -1;
    }

    @Override
    public final RequestRecorder recordStart() {
        return markStart();
    }

    @Override
    public final RequestRecorder recordWriteEnd() {
        return markWriteEnd();
    }

    @Override
    public final RequestRecorder recordWriteCost() {
        return logConnectCost();
    }

    @Override
    public final RequestRecorder recordResponse() {
        return markResponse();
    }

    @Override
    public final RequestRecorder recordFirstByte() {
        if (!isSet(stats.startTime)) {
            return this;
        }
        stats.firstByteCost = SystemClock.elapsedRealtime() - stats.startTime;
        log(Decryptor.decrypt2(new byte[]{}, 29) + stats.firstByteCost);
        return this;
    }

    @Override
    public final RequestRecorder recordReadEnd() {
        return markReadEnd();
    }

    @Override
    public final RequestRecorder recordReadCost() {
        return markReadCost();
    }

    @Override
    public final RequestRecorder recordQueueTime(long queueTime) {
        return setQueueTime(queueTime);
    }

    @Override
    public final RequestRecorder recordHttpCode(int httpCode) {
        return setHttpCode(httpCode);
    }

    @Override
    public final RequestRecorder recordSuccess(int successStatus) {
        // The status stored is 1 whatever value is passed, and this is the value
        // clearInvalidDuration tests.
        return setStatus(1);
    }

    @Override
    public final RequestRecorder recordResult(int result) {
        return setResult(result);
    }

    @Override
    public final RequestRecorder recordBytes(int readBytesTotal) {
        stats.readBytes = readBytesTotal;
        // Any nonzero count, including a negative one, marks the response as having content.
        if (readBytesTotal != 0L) {
            stats.hasContent = 1;
        }
        return this;
    }

    @Override
    public final RequestRecorder recordUrl(String url) {
        return setUrl(url);
    }

    @Override
    public final RequestRecorder recordHost(String host) {
        return setHost(host);
    }

    @Override
    public final RequestRecorder recordErrorMsg(String msg) {
        return setErrorMsg(msg);
    }

    @Override
    public final RequestRecorder recordTraceId(String traceId) {
        return setTraceId(traceId);
    }

    @Override
    public final RequestRecorder recordNetworkType(String networkType) {
        return setNetworkType(networkType);
    }

    @Override
    public final void report() {
        // The stats object is accepted where a NetworkRequestInfo is expected, so an empty URL or
        // an ignored URL stops reporting entirely.
        if (isIgnoredUrl(stats)) {
            return;
        }
        // Any code other than 200, including redirects or an unset code, goes down the failure
        // path, and the total time is never computed.
        if (stats.httpCode != 200) {
            reportFailure();
            return;
        }

        long endTime = SystemClock.elapsedRealtime();
        long totalTime = -1;
        // If recordStart was never called, totalTime stays -1. It is still stored on the stats but
        // fails the reporting check below.
        if (isSet(stats.startTime)) {
            totalTime = endTime - stats.startTime;
        }

        setTotalTime(totalTime);
        // Only requests that finished within 30 seconds are reported.
        if (totalTime <= 30000 && totalTime > -1) {
            NetworkMonitorService monitor = ServiceProvider.get(NetworkMonitorService.class);
            if (monitor != null) {
                monitor.reportStats(stats);
            }
            log(StringDecoder.decode(new byte[]{}, 12) + stats.toString());
        }
    }
}
