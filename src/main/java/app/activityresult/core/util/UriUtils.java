package app.activityresult.core.util;

import android.net.Uri;

import java.util.Map;

/** Uri helpers of the router. */
public final class UriUtils {

    /** The parameter under which a request keeps the uri it was built from. */
    public static final String URI_PARAM = "uri";

    private UriUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String encode(Uri uri) {
        return Uri.encode(uri.toString());
    }

    /** Puts the value under the uri parameter unless the request already has one. */
    public static void putParamDefault(Map<String, String> params, String value) {
        if (!params.containsKey(URI_PARAM)) {
            params.put(URI_PARAM, value);
        }
    }
}
