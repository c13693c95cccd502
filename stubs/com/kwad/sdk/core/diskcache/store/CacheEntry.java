// Stand-in for a Kuaishou ad SDK helper (outside code): one entry of the disk cache: the file that holds a key's
// value, and storing a URL's content under a key (downloaded through ProxyDownloader, committed when complete).
package com.kwad.sdk.core.diskcache.store;

import com.kwad.sdk.core.diskcache.reader.DiskLruCache;
import com.kwad.sdk.core.network.http.ProxyDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class CacheEntry {
    private CacheEntry() {
    }

    static File fileFor(DiskLruCache cache, String key) {
        return cache.get(key);
    }

    static boolean store(DiskLruCache cache, String source, String key, ProxyDownloader.Outcome outcome) {
        boolean downloaded;
        try (OutputStream out = new FileOutputStream(cache.dirtyFile(key))) {
            downloaded = ProxyDownloader.download(source, out, outcome, -1L, false, null);
        } catch (IOException e) {
            outcome.msg = e.getMessage();
            downloaded = false;
        }
        try {
            if (downloaded && cache.commit(key)) {
                return true;
            }
        } catch (IOException e) {
            outcome.msg = e.getMessage();
        }
        cache.abort(key);
        return false;
    }

    // Drops a value left half-written under the key, so that the next store starts clean.
    static void prepare(DiskLruCache cache, String source, String key) {
        cache.abort(key);
    }
}
