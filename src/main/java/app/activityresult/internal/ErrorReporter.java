/*
 * Hands a request and a decoded string to RequestContext for recording.
 */
package app.activityresult.internal;

import com.strings.decoder.StringDecoder;

public class ErrorReporter {

    public static void fail(ActivityRequest request) {
        RequestContext.record(request, StringDecoder.decode(new byte[]{}, 105));
    }
}
