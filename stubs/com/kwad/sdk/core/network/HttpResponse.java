// Stand-in for the Kuaishou ad SDK's HTTP answer (outside code): status, result code, body and the error if any.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public int httpCode;
    public int code;
    public String body;
    public Exception error;
    public Exception exception;
}
