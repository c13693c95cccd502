// Stand-in for the Kuaishou ad SDK's request-timing recorder interface (outside code): marks the steps of one
// request, then reports it.
package com.kwad.sdk.core.network.metrics;

public interface RequestRecorder {
    RequestRecorder recordStart();

    RequestRecorder recordWriteEnd();

    RequestRecorder recordWriteCost();

    RequestRecorder recordResponse();

    RequestRecorder recordFirstByte();

    RequestRecorder recordReadEnd();

    RequestRecorder recordReadCost();

    RequestRecorder recordQueueTime(long queueTime);

    RequestRecorder recordHttpCode(int httpCode);

    RequestRecorder recordSuccess(int successStatus);

    RequestRecorder recordResult(int result);

    RequestRecorder recordBytes(int readBytesTotal);

    RequestRecorder recordUrl(String url);

    RequestRecorder recordHost(String host);

    RequestRecorder recordErrorMsg(String msg);

    RequestRecorder recordTraceId(String traceId);

    RequestRecorder recordNetworkType(String networkType);

    void report();
}
