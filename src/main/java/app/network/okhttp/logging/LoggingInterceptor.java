/*
 * Merges configured headers into each request and, when body logging is on, prints the request and
 * response through LogPrinter. The built interceptor keeps its LoggingInterceptorBuilder and reads
 * mode, headers and tags from it on every call; only the body-logging flag is copied at
 * construction. Requests and responses whose content subtype contains one of four markers are
 * printed with their bodies, others without. For matching responses the body is read in full,
 * formatted and replaced, so downstream code receives the formatted text instead of the original
 * bytes.
 */
package app.network.okhttp.logging;

import android.text.TextUtils;

import app.crypto2.Decryptor;

import com.strings.codec.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    /**
     * Shared, not copied: setter calls on the builder after build2 still change this interceptor,
     * except for body logging.
     */
    private LoggingInterceptorBuilder builder;
    private boolean logBody;

    private LoggingInterceptor(LoggingInterceptorBuilder builder) {
        this.builder = builder;
        this.logBody = LoggingInterceptorBuilder.isBodyLogging(builder);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // buildHeaders creates a new Headers on each call; an empty set skips the merge entirely.
        int sizeHeader = builder.buildHeaders().size();
        if (sizeHeader > 0) {
            // Configured headers first, then every header of the original request.
            Headers requestHeaders = request.headers();
            Set<String> requestNames = requestHeaders.names();
            Iterator<String> iterator = requestNames.iterator();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.headers(builder.buildHeaders());
            while (iterator.hasNext()) {
                String key = iterator.next();
                // get returns only the last value for a name, so a header sent several times keeps
                // one value; a name also among the configured headers ends up with both values.
                requestBuilder.addHeader(key, requestHeaders.get(key));
            }
            request = requestBuilder.build();
        }
        if (logBody) {
            // With body logging on, NONE mode still sends the merged request but prints nothing.
            if (builder.getLogMode()
                    == LogMode.NONE) {
                return chain.proceed(request);
            }
            RequestBody requestBody = request.body();
            // A request without a body has no media type, so it always takes the plain
            // printRequest path.
            MediaType mediaType = requestBody != null ? request.body().contentType() : null;
            String subtype = mediaType != null ? mediaType.subtype() : null;
            if (subtype != null && (subtype.contains(Decryptor.decrypt2(new byte[]{}, 0x31))
                    || subtype.contains(StringDecoder.decode(new byte[]{}, 0x36))
                    || subtype.contains(StringDecoder.decode(new byte[]{}, 0x1a))
                    || subtype.contains(Decryptor.decrypt2(new byte[]{}, 0xdc)))) {
                LogPrinter.printRequestWithBody(builder, request);
            } else {
                LogPrinter.printRequest(builder, request);
            }
            // The elapsed time covers chain.proceed and the tag lookup, up to the response
            // headers, not the body read that follows.
            final long startNs = System.nanoTime();
            Response response = chain.proceed(request);
            List<String> responseTags = new ArrayList<>();
            // A non-null tag is cast to Request and its encoded path segments go to the printer;
            // without a tag the list stays empty.
            if (request.tag() != null) {
                responseTags = ((Request) request.tag()).url().encodedPathSegments();
            }
            final long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            String headers = response.headers().toString();
            final int code = response.code();
            boolean isSuccessful = response.isSuccessful();
            ResponseBody responseBody = response.body();
            MediaType contentType = responseBody.contentType();
            String responseSubtype = contentType != null ? contentType.subtype() : null;
            if (responseSubtype != null && (responseSubtype.contains(Decryptor.decrypt2(new byte[]{}, 0x8e))
                    || responseSubtype.contains(StringDecoder.decode(new byte[]{}, 0x2d))
                    || responseSubtype.contains(StringDecoder.decode(new byte[]{}, 0x40))
                    || responseSubtype.contains(StringDecoder.decode(new byte[]{}, 0xb9)))) {
                // The body is consumed for logging, so it is rebuilt from the read text.
                ResponseBody body = null;
                try {
                    // string() consumes the stream, which is why the response below gets a new
                    // body built from the formatted text.
                    String bodyString = LogPrinter.formatBody(responseBody.string());
                    LogPrinter.printResponseWithBody(builder, tookMs, isSuccessful, code, headers, bodyString, responseTags);
                    body = ResponseBody.create(contentType, bodyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response.newBuilder().body(body).build();
            } else {
                // Bodies of non-matching types are never read, so the original response can be
                // returned untouched.
                LogPrinter.printResponse(builder, tookMs, isSuccessful, code, headers, responseTags);
                return response;
            }
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * Mutable settings holder; setters return this for chaining, and build2 hands this same
     * instance to the interceptor.
     */
    public static class LoggingInterceptorBuilder {
        /**
         * Static, so setDefaultTag changes the fallback tag for every builder and interceptor in
         * the process.
         */
        private static String defaultTag = Decryptor.decrypt2(new byte[]{}, 0x10);

        private String requestTagName;
        private String responseTagName;
        /**
         * 4 equals Android's Log.INFO.
         */
        private int logLevel = 4;
        private boolean bodyLogging;
        /**
         * With BASIC mode and body logging off by default, a bare builder's interceptor only
         * merges headers.
         */
        private LogMode logMode = LogMode.BASIC;
        private LogSink logger;
        private Headers.Builder headersBuilder = new Headers.Builder();

        public static boolean isBodyLogging(LoggingInterceptorBuilder loggingInterceptorBuilder) {
            return loggingInterceptorBuilder.bodyLogging;
        }

        public LoggingInterceptorBuilder setDefaultTag(String tag) {
            defaultTag = tag;
            return this;
        }

        public int getType() {
            return logLevel;
        }

        /**
         * Example: with requestTagName null or empty, getTagName(false) returns defaultTag.
         */
        public String getTagName(boolean isResponseTag) {
            if (isResponseTag) {
                return TextUtils.isEmpty(responseTagName) ? defaultTag : responseTagName;
            } else {
                return TextUtils.isEmpty(requestTagName) ? defaultTag : requestTagName;
            }
        }

        public Headers buildHeaders() {
            return headersBuilder.build();
        }

        public LoggingInterceptorBuilder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public LoggingInterceptorBuilder setLogger(LogSink logger) {
            this.logger = logger;
            return this;
        }

        public LogMode getLogMode() {
            return logMode;
        }

        public LoggingInterceptorBuilder setRequestTagName(String requestTagName) {
            this.requestTagName = requestTagName;
            return this;
        }

        public LoggingInterceptorBuilder setResponseTagName(String resTag) {
            this.responseTagName = resTag;
            return this;
        }

        public LoggingInterceptorBuilder addHeader(String key, String vel) {
            // set, not add: repeating a key replaces its earlier value.
            headersBuilder.set(key, vel);
            return this;
        }

        public LoggingInterceptorBuilder setLogMode(LogMode logMode) {
            this.logMode = logMode;
            return this;
        }

        /**
         * Null until setLogger is called.
         */
        public LogSink getLogger() {
            return logger;
        }

        public LoggingInterceptorBuilder setBodyLogging(boolean bodyLogging) {
            this.bodyLogging = bodyLogging;
            return this;
        }

        public LoggingInterceptor build2() {
            return new LoggingInterceptor(this);
        }
    }
}
