// Stand-in for the Kuaishou ad SDK's JSON helper under another name; the same helper as JsonUtils.
package com.kwad.sdk.utils;

public final class JsonHelper extends JsonUtils {
    private JsonHelper() {
    }
}
