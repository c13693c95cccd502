/*
 * Lazily opens one process-wide disk LRU cache, then stores and looks up entries under keys hashed
 * by CacheKey.hash. Every public method first calls initIfNeeded, which retries opening on each
 * call until it succeeds. While the cache cannot be opened or the given string is empty, methods
 * return false, null or nothing. Writes go through CacheEntry.store and count as successful only
 * if the stored file exists afterwards.
 */
package com.kwad.sdk.core.diskcache.store;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.diskcache.reader.DiskLruCache;
import com.kwad.sdk.core.network.http.ProxyDownloader.Outcome;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.kwad.sdk.utils.Preconditions;
import com.kwad.sdk.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

import app.crypto2.Decryptor;

public final class DiskCache {
    private DiskLruCache lruCache;

    /**
     * The nested holder creates the instance the first time getInstance touches it, relying on JVM
     * class initialization to construct it once.
     */
    public static final class Holder {
        public static final DiskCache INSTANCE = new DiskCache((byte) 0);
    }

    // Returns true when the cache could not be opened.
    private boolean initIfNeeded() {
        // The context comes from the SDK switch config service; a null context leaves the cache
        // unopened.
        init(ServiceProvider.get(SdkSwitchConfig.class).getContext());
        return this.lruCache == null;
    }

    @Nullable
    private File getFileForKey(String key) {
        if (initIfNeeded() || TextUtils.isEmpty(key)) {
            return null;
        }
        // Expects an already hashed key; callers pass CacheKey.hash output.
        return CacheEntry.fileFor(this.lruCache, key);
    }

    public static DiskCache getInstance() {
        return Holder.INSTANCE;
    }

    private synchronized void init(Context context) {
        if (this.lruCache == null && context != null) {
            try {
                // Opens with version 1, one value per entry and a 209715200-byte limit (200 × 1024
                // × 1024, i.e. 200 MiB). Any failure is swallowed, so lruCache stays null and the
                // next call tries again.
                this.lruCache = DiskLruCache.open(StorageUtils.getDiskCacheDir(context), 1, 1, 209715200L);
            } catch (Throwable ignored) {
            }
        }
    }

    public final boolean cacheResponse(String source, Outcome outcome) {
        if (initIfNeeded() || TextUtils.isEmpty(source)) {
            return false;
        }
        // Both the stored entry and the existence check use the hash of source.
        String hash = CacheKey.hash(source);
        if (CacheEntry.store(this.lruCache, source, hash, outcome)) {
            File fileForKey = getFileForKey(hash);
            if (fileForKey != null && fileForKey.exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean cacheResponseForKey(String source, @NonNull String key, Outcome outcome) {
        if (initIfNeeded() || TextUtils.isEmpty(source)) {
            return false;
        }
        // Unlike cacheResponse, the entry is hashed from key while source still feeds the store,
        // so getCachedFile(key) finds it.
        String hash = CacheKey.hash(key);
        if (CacheEntry.store(this.lruCache, source, hash, outcome)) {
            File fileForKey = getFileForKey(hash);
            if (fileForKey != null && fileForKey.exists()) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public final File getCachedFile(String source) {
        if (initIfNeeded() || TextUtils.isEmpty(source)) {
            return null;
        }
        return getFileForKey(CacheKey.hash(source));
    }

    public final void delete() {
        if (initIfNeeded()) {
            return;
        }
        try {
            // Removes the whole cache; an IOException is ignored.
            this.lruCache.delete();
        } catch (IOException ignored) {
        }
    }

    public final void prepareEntry(String source) {
        if (!initIfNeeded() && !TextUtils.isEmpty(source)) {
            // Prepares the entry for source under its hash; what gets written depends on
            // CacheEntry.prepare.
            CacheEntry.prepare(this.lruCache, source, CacheKey.hash(source));
        }
    }

    public final boolean remove(String source) {
        if (initIfNeeded()) {
            return false;
        }
        try {
            // The precondition check runs before hashing, and an IOException from the removal is
            // reported as false.
            Preconditions.checkNotEmpty(source, Decryptor.decrypt(new byte[]{}, 56));
            return this.lruCache.remove(CacheKey.hash(source));
        } catch (IOException ignored) {
            return false;
        }
    }

    private DiskCache() {
    }

    /**
     * Public byte-argument constructor that the holder calls; the argument is ignored.
     */
    public DiskCache(byte unused) {
        this();
    }
}
