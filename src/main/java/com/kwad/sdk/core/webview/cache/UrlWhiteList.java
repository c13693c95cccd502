/*
 * Holds a fixed list of strings, filled once in the static initializer. Matching is exact through
 * List.contains, so there is no prefix or pattern matching.
 */
package com.kwad.sdk.core.webview.cache;

import com.s.j.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

public final class UrlWhiteList {
    /**
     * Only the static block fills this list, and nothing here removes entries.
     */
    private static final List<String> whiteList = new ArrayList<>();

    static {
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 223));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 154));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 81));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 34));
        whiteList.add(StringDecoder.decode(new byte[]{}, 36));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 21));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 34));
        whiteList.add(StringDecoder.decode(new byte[]{}, 235));
        whiteList.add(StringDecoder.decode(new byte[]{}, 179));
        whiteList.add(StringDecoder.decode(new byte[]{}, 70));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 100));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 73));
        whiteList.add(Decryptor.decrypt2(new byte[]{}, 240));
        whiteList.add(StringDecoder.decode(new byte[]{}, 11));
        whiteList.add(StringDecoder.decode(new byte[]{}, 124));
    }

    public static boolean isInWhiteList(String url) {
        // Uses String.equals, so case and any query string must match an entry exactly.
        return whiteList.contains(url);
    }
}
