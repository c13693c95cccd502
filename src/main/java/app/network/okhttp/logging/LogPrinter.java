/*
 * Builds one log text per request or response from what LoggingInterceptor hands in, and sends it
 * through the builder's logger or, when the builder has none, through LogHelper. The builder's log
 * mode decides how much goes in: the request or status line always, headers for HEADERS and BODY,
 * and bodies only for BODY. The interceptor picks the plain or WithBody variant; the response
 * methods get headers and body as finished strings, while a request body is read here from the
 * Request itself.
 */
package app.network.okhttp.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

/** Writes the requests and responses {@link LoggingInterceptor} sees, as much of them as its log mode asks for. */
final class LogPrinter {

    private LogPrinter() {
    }

    static void printRequest(LoggingInterceptor.LoggingInterceptorBuilder builder, Request request) {
        StringBuilder text = new StringBuilder(request.method()).append(' ').append(request.url());
        if (showHeaders(builder)) {
            text.append('\n').append(request.headers());
        }
        write(builder, false, text.toString());
    }

    static void printRequestWithBody(LoggingInterceptor.LoggingInterceptorBuilder builder, Request request) {
        StringBuilder text = new StringBuilder(request.method()).append(' ').append(request.url());
        if (showHeaders(builder)) {
            text.append('\n').append(request.headers());
        }
        if (builder.getLogMode() == LogMode.BODY && request.body() != null) {
            // The body is written into an in-memory buffer and read back as UTF-8; if writing
            // fails, the exception message stands where the body would be.
            try (Buffer buffer = new Buffer()) {
                request.body().writeTo(buffer);
                text.append('\n').append(formatBody(buffer.readUtf8()));
            } catch (IOException e) {
                text.append('\n').append(e.getMessage());
            }
        }
        write(builder, false, text.toString());
    }

    static void printResponse(LoggingInterceptor.LoggingInterceptorBuilder builder, long tookMs, boolean isSuccessful,
            int code, String headers, List<String> segments) {
        write(builder, true, statusLine(builder, tookMs, isSuccessful, code, headers, segments));
    }

    static void printResponseWithBody(LoggingInterceptor.LoggingInterceptorBuilder builder, long tookMs,
            boolean isSuccessful, int code, String headers, String body, List<String> segments) {
        String text = statusLine(builder, tookMs, isSuccessful, code, headers, segments);
        // Unlike the request body, this body is appended as given, without going through
        // formatBody.
        write(builder, true, builder.getLogMode() == LogMode.BODY ? text + '\n' + body : text);
    }

    /** JSON indented by 4, anything else as it is. */
    static String formatBody(String body) {
        // Malformed JSON throws and falls through to the untouched, untrimmed body. For example, a
        // padded {"a":1} comes back on three lines with "a": 1 indented by four, while a padded
        // {broken comes back with its padding.
        try {
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(4);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // not JSON after all
        }
        return body;
    }

    private static String statusLine(LoggingInterceptor.LoggingInterceptorBuilder builder, long tookMs,
            boolean isSuccessful, int code, String headers, List<String> segments) {
        StringBuilder text = new StringBuilder();
        if (!segments.isEmpty()) {
            // The list prints in its toString form, so segments a and b with code 200, success and
            // 35 ms give "[a, b] 200 OK (35 ms)"; OK or FAILED follows the caller's flag, not the
            // code.
            text.append(segments).append(' ');
        }
        text.append(code).append(isSuccessful ? " OK" : " FAILED").append(" (").append(tookMs).append(" ms)");
        if (showHeaders(builder)) {
            text.append('\n').append(headers);
        }
        return text.toString();
    }

    private static boolean showHeaders(LoggingInterceptor.LoggingInterceptorBuilder builder) {
        return builder.getLogMode() == LogMode.HEADERS || builder.getLogMode() == LogMode.BODY;
    }

    private static void write(LoggingInterceptor.LoggingInterceptorBuilder builder, boolean response, String text) {
        // The tag depends on whether this is a response, so requests and responses can be told
        // apart in the log.
        String tag = builder.getTagName(response);
        if (builder.getLogger() != null) {
            builder.getLogger().log(builder.getType(), tag, text);
        } else {
            LogHelper.log(builder.getType(), tag, text);
        }
    }
}
