// Stand-in for the disk LRU cache the Kuaishou ad SDK bundles (outside code): values are files named "<key>.0" in
// the cache's folder; a value is written to "<key>.0.tmp" and committed by renaming; once the files pass the size
// limit, the least recently used ones are deleted.
package com.kwad.sdk.core.diskcache.reader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskLruCache {
    private final File directory;
    private final long maxSize;

    private DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, maxSize);
    }

    public File getDirectory() {
        return directory;
    }

    // The committed value of the key, or null; reading it makes it the most recently used.
    public synchronized File get(String key) {
        File file = cleanFile(key);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    // Where a new value of the key is written before commit().
    public File dirtyFile(String key) {
        return new File(directory, key + ".0.tmp");
    }

    public synchronized boolean commit(String key) throws IOException {
        File dirty = dirtyFile(key);
        File clean = cleanFile(key);
        if (!dirty.isFile()) {
            return false;
        }
        if (clean.exists() && !clean.delete()) {
            throw new IOException("cannot replace " + clean);
        }
        if (!dirty.renameTo(clean)) {
            throw new IOException("cannot commit " + dirty);
        }
        clean.setLastModified(System.currentTimeMillis());
        trimToSize();
        return true;
    }

    public synchronized void abort(String key) {
        dirtyFile(key).delete();
    }

    public synchronized boolean remove(String key) throws IOException {
        File file = cleanFile(key);
        if (!file.exists()) {
            return false;
        }
        if (!file.delete()) {
            throw new IOException("cannot delete " + file);
        }
        return true;
    }

    // Deletes the cache's folder with everything in it.
    public synchronized void delete() throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.delete()) {
                    throw new IOException("cannot delete " + file);
                }
            }
        }
        directory.delete();
    }

    private File cleanFile(String key) {
        return new File(directory, key + ".0");
    }

    private void trimToSize() {
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".0"));
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
