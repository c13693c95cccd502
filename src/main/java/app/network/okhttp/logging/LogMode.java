package app.network.okhttp.logging;

/** How much of each call {@link LoggingInterceptor} writes: nothing, the request and status lines, also the headers, or also the bodies. */
public enum LogMode {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
