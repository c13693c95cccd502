// Stand-in for a Kuaishou ad SDK model (outside code): what the video cache knows about a cached URL: its length and
// MIME type.
package com.kwad.sdk.core.videocache;

public class CacheItem {
    public final String url;
    public final long length;
    public final String mime;

    public CacheItem(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
