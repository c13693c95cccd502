/*
 * Singleton image loader that downloads images with OkHttp, stores them as files in a private app
 * directory, and hands bitmaps to listeners on the main thread. loadImage first looks in the disk
 * map, which links each URL to a file path, and reads a hit on a pooled DiskLoadTask. Otherwise it
 * records the listener in callback_map under the URL, so further requests for that URL share one
 * download. The HTTP callback either samples and recompresses a large response through
 * compressAndSave or writes a small one as it is. dispatchSuccess and dispatchFailure then post to
 * the main handler, notify every queued listener and drop the URL's entry.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.strings.codec.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.log.base.SingletonBase;
import app.crypto2.Decryptor;
import com.bumptech.glide.Glide;
import app.task.ThreadPoolManager;
import app.util2.DigestUtil;
import app.util2.LogUtils;
import app.util2.MainHandler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Image loader that downloads images over HTTP and caches them on disk.
 */
public class ImageLoader extends SingletonBase {
    /**
     * Heap limit in megabytes, measured once by computeMemoryCacheSize; zero means it has not been
     * measured yet.
     */
    private float mem_size = 0;
    /**
     * Tiers in megabytes that computeMemoryCacheSize rounds the heap limit up to; for example a
     * 300 MB heap maps to 512.
     */
    private int cache_small = 128;
    private int cache_medium = 256;
    private int cache_large = 512;
    private int cache_xlarge = 1024;
    private int cache_max = 2048;

    /**
     * Maps each URL to the absolute path of its stored file, bounded to 500 entries; once a URL is
     * evicted, isCachedOnDisk no longer finds it, so the image is downloaded again.
     */
    private LruCache<String, String> disk_cache = new LruCache<>(500);
    /**
     * Listeners waiting on an in-flight download, keyed by URL; the presence of a key marks the
     * download as pending, and the dispatch methods remove it once listeners are notified.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadListener>> callback_map = new ConcurrentHashMap<>();
    private LruCache<String, Bitmap> mem_cache = new LruCache<>(500);

    /**
     * One client shared by all downloads; enqueue runs its callbacks on OkHttp worker threads, not
     * on the main thread.
     */
    public OkHttpClient http_client = new OkHttpClient();

    private static final String CONSTANT_TEXT = Decryptor.decrypt2(new byte[]{}, 81);
    /**
     * Target size of a stored file, 81920 bytes: compressAndSave lowers JPEG quality until the
     * output fits, and the download path uses it to choose between raw storage and recompression.
     */
    private static final int COMPRESSED_LIMIT = 80 * 1024;
    /**
     * Pixel budget for decoding downloads, 262144 pixels, for example 512x512.
     */
    private static final int DOWNSAMPLED_LIMIT = 256 * 1024;
    /**
     * Smaller pixel budget, 65536 pixels or 256x256, used when a PNG still exceeds
     * COMPRESSED_LIMIT after encoding.
     */
    private static final int SAMPLER_FACTOR = 64 * 1024;

    @Deprecated
    public ImageLoader() {
    }

    /**
     * Picks the unit by the largest power of 1024 below the value: 1536 bytes takes the second
     * branch and formats 1536 / 1024.0 = 1.5 through the DecimalFormat pattern with that branch's
     * suffix; zero returns the preset string without formatting.
     */
    private static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 163));
        String sizeStr = Decryptor.decrypt2(new byte[]{}, 103);

        if (bytes == 0) {
            return sizeStr;
        }
        if (bytes < 1024) {
            sizeStr = df.format((double) bytes) + Decryptor.decrypt2(new byte[]{}, 229);
        } else if (bytes < 1024 * 1024) {
            sizeStr = df.format(bytes / 1024.0d) + Decryptor.decrypt2(new byte[]{}, 112);
        } else if (bytes < 1024 * 1024 * 1024) {
            sizeStr = df.format(bytes / (1024 * 1024.0d)) + Decryptor.decrypt2(new byte[]{}, 99);
        } else {
            sizeStr = df.format(bytes / (1024 * 1024 * 1024.0d)) + StringDecoder.decode(new byte[]{}, 140);
        }

        return sizeStr;
    }

    /**
     * Returns the smallest tier that is at least the runtime's maximum heap in megabytes, capped
     * at cache_max; a 192 MB heap gives 256 and a 4096 MB heap gives 2048.
     */
    private int computeMemoryCacheSize() {
        if (mem_size == 0) {
            // Runtime.maxMemory in bytes
            mem_size = (float) (Runtime.getRuntime().maxMemory() / (1024 * 1024.0d));
        }
        if (mem_size <= cache_small) {
            return cache_small;
        } else if (mem_size <= cache_medium) {
            return cache_medium;
        } else if (mem_size <= cache_large) {
            return cache_large;
        } else if (mem_size <= cache_xlarge) {
            return cache_xlarge;
        }
        return cache_max;
    }

    /**
     * Derives a linear downscale ratio from the bounds in opts; passing -1 switches off the size
     * or the pixel constraint.
     */
    private static int calculateSampleRatio(BitmapFactory.Options opts, int reqSize, int reqPixels) {
        // estimate downsample ratio
        double width = opts.outWidth;
        double height = opts.outHeight;

        // The pixel ratio is the square root of pixels over budget, rounded up, so the sampled
        // image fits the budget: for 2000x1500 with 262144, sqrt(3000000 / 262144) = sqrt(11.44) =
        // 3.38, giving 4.
        int ratioPixels = reqPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height / reqPixels));
        // With reqSize -1 this 128 never reaches the result: either the check below returns
        // ratioPixels, or the reqSize == -1 branch does, or both are -1 and 1 is returned.
        int ratioSize = reqSize == -1 ? 128 : (int) Math.min(Math.floor(width / reqSize), Math.floor(height / reqSize));

        // A size ratio below the pixel ratio would leave the image over the pixel budget, so the
        // pixel ratio takes precedence.
        if (ratioSize < ratioPixels) {
            return ratioPixels;
        }

        if (reqPixels == -1 && reqSize == -1) {
            return 1;
        } else if (reqSize == -1) {
            return ratioPixels;
        } else {
            return ratioSize;
        }
    }

    /**
     * Rounds the ratio up to the sample size actually used: up to 8 it becomes the next power of
     * two (3 gives 4, 5 gives 8), and above 8 it becomes the next multiple of 8 (10 gives 16, 17
     * gives 24). A ratio of 0 or 1 gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options opts, int reqSize, int reqPixels) {
        int ratio = calculateSampleRatio(opts, reqSize, reqPixels);

        int result;
        if (ratio > 8) {
            result = 8 * ((ratio + 7) / 8);
        } else {
            result = 1;
            while (result < ratio) {
                result <<= 1;
            }
        }

        return result;
    }

    /**
     * Decodes the whole image at full resolution; the result is null when the bytes are not a
     * decodable image.
     */
    public static Bitmap decodeBytes(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        InputStream is = new ByteArrayInputStream(data);
        SoftReference<Bitmap> sr = new SoftReference<>(BitmapFactory.decodeStream(is, null, opts));

        Bitmap bitmap = sr.get();
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static ImageLoader shared() {
        return (ImageLoader) getInstance(ImageLoader.class);
    }

    /**
     * Listeners reached through dispatchSuccess or dispatchFailure are called on the main thread,
     * while the failure in loadFromDisk runs on the caller's thread and DiskLoadTask's failures
     * run on its worker thread.
     */
    public interface LoadListener {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String errMsg);
    }

    /**
     * All three public entry points end in loadImage; the size passed here is not used by
     * loadWithSize.
     */
    public void loadDefault(Context context, String imgUrl, LoadListener listener) {
        loadWithSize(context, imgUrl, 2, listener);
    }

    public void loadWithSize(Context context, String imgUrl, int size, LoadListener listener) {
        loadImage(context, imgUrl, listener);
    }

    /**
     * A set holds each listener once, so registering the same listener twice for one pending URL
     * gives it one callback.
     */
    public void loadImage(Context context, String imgUrl, LoadListener listener) {
        // isCachedOnDisk decodes the stored file on the calling thread just to test it.
        if (isCachedOnDisk(imgUrl)) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 203) + imgUrl);
            loadFromDisk(imgUrl, listener);
        } else if (callback_map.containsKey(imgUrl)) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 188), Decryptor.decrypt2(new byte[]{}, 111) + imgUrl);

            CopyOnWriteArraySet<LoadListener> tempSet = callback_map.get(imgUrl);
            if (tempSet == null) {
                tempSet = new CopyOnWriteArraySet<>();
            }
            tempSet.add(listener);
        } else {
            try {
                CopyOnWriteArraySet<LoadListener> tempSet = new CopyOnWriteArraySet<>();
                tempSet.add(listener);
                // The listener is registered before the request is built, so a second loadImage
                // for this URL that arrives during the download joins this set instead of starting
                // another request.
                callback_map.put(imgUrl, tempSet);

                String encodedUrl = imgUrl;
                // lastIndexOf returns -1 when the separator is absent, so p + 1 > 0 holds exactly
                // when it was found.
                int p = encodedUrl.lastIndexOf(Decryptor.decrypt2(new byte[]{}, 21));
                if (p + 1 > 0) {
                    // encode the last path segment when needed
                    encodedUrl = encodedUrl.substring(p + 1);
                    // Only the text after the last separator is tested and URL-encoded; everything
                    // up to and including the separator is kept unchanged.
                    if (needsEncoding(encodedUrl)) {
                        encodedUrl = URLEncoder.encode(encodedUrl, Decryptor.decrypt2(new byte[]{}, 175));
                    }
                    encodedUrl = imgUrl.substring(0, p + 1) + encodedUrl;
                }

                // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse,
                // and the outer catch turns that into a failure for the listener already
                // registered.
                Request request = new Request.Builder().get().url(encodedUrl).build();

                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 186) + imgUrl);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 169), Decryptor.decrypt2(new byte[]{}, 178) + encodedUrl);

                // enqueue returns at once; the decoding and file writes below run on an OkHttp
                // worker thread, and results reach listeners only through the posted dispatch
                // methods.
                http_client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyFailure(ImageLoader.this, imgUrl, Decryptor.decrypt2(new byte[]{}, 130) + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The whole body is buffered in memory so it can be decoded twice:
                            // once for bounds only, once for pixels.
                            byte[] bytes = response.body().bytes();

                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // A bounds-only decode fills outWidth and outHeight without allocating
                            // pixels, which calculateInSampleSize needs.
                            opts.inJustDecodeBounds = true;
                            InputStream is = new ByteArrayInputStream(bytes);
                            BitmapFactory.decodeStream(is, null, opts);
                            is.close();

                            // decode in downsampler
                            int ratioOfThreshold = (bytes.length / COMPRESSED_LIMIT - 1);
                            int maxLimit = 1;
                            int byteCount = bytes.length;

                            // reset the downsample ratio
                            opts.inSampleSize = calculateInSampleSize(opts, -1, DOWNSAMPLED_LIMIT);
                            if (opts.inSampleSize > maxLimit) {
                                // Sampling shrinks the size estimate by the square of the sample
                                // size: 1000000 bytes at size 4 becomes 62500, so ratioOfThreshold
                                // becomes 0 - 1 = -1.
                                byteCount = bytes.length / (opts.inSampleSize * opts.inSampleSize);
                                ratioOfThreshold = (byteCount / COMPRESSED_LIMIT - 1);
                            }
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 217), Decryptor.decrypt2(new byte[]{}, 255) + formatSize(bytes.length));
                            if (ratioOfThreshold > maxLimit) {
                                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 204) + opts.inSampleSize);
                            }

                            // finish bounds estimation
                            opts.inJustDecodeBounds = false;

                            Bitmap bitmap = null;

                            // An image goes through recompression if it needed sampling or its
                            // size reaches COMPRESSED_LIMIT; only a small image that needs no
                            // sampling is stored byte for byte.
                            if (opts.inSampleSize >= 2 || ratioOfThreshold >= 0) {
                                // large image: decode downsampled, then recompress and store it
                                is = new ByteArrayInputStream(bytes);
                                bitmap = BitmapFactory.decodeStream(is, null, opts);
                                is.close();

                                if (bitmap != null) {
                                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 59), Decryptor.decrypt2(new byte[]{}, 221));
                                    // Storing first writes the file and records its path in
                                    // disk_cache before listeners hear of it, so a later loadImage
                                    // finds the image on disk.
                                    ImageLoader.compressAndStore(ImageLoader.this, context, 90, imgUrl, bitmap);

                                    if (bitmap != null) {
                                        // dispatchSuccess gives each listener a copy and then
                                        // recycles this bitmap, so it must not be used after this
                                        // call.
                                        notifySuccess(ImageLoader.this, imgUrl, bitmap);
                                        return;
                                    }
                                }
                                notifyFailure(ImageLoader.this, imgUrl, Decryptor.decrypt2(new byte[]{}, 167));
                            } else {
                                // small image: store the downloaded bytes as they are
                                LogUtils.debug(StringDecoder.decode(new byte[]{}, 162), Decryptor.decrypt2(new byte[]{}, 95));
                                // If writeFile hits an IOException it only logs, leaving no path
                                // in disk_cache; the File constructor below then receives null and
                                // throws, and the outer catch reports a failure.
                                ImageLoader.saveToDisk(ImageLoader.this, context, imgUrl, bytes);
                                LogUtils.debug(StringDecoder.decode(new byte[]{}, 53), Decryptor.decrypt2(new byte[]{}, 151) + ImageLoader.getDiskPaths(ImageLoader.this).get(imgUrl));

                                File downloadFile = new File((String) ImageLoader.getDiskPaths(ImageLoader.this).get(imgUrl));

                                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 60), downloadFile.exists() + Decryptor.decrypt2(new byte[]{}, 224) + ImageLoader.getDiskPaths(ImageLoader.this).get(imgUrl) + StringDecoder.decode(new byte[]{}, 63) + downloadFile.getTotalSpace());

                                bitmap = BitmapFactory.decodeFile((String) ImageLoader.getDiskPaths(ImageLoader.this).get(imgUrl));
                                if (bitmap == null) {
                                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 18), Decryptor.decrypt2(new byte[]{}, 79));

                                    bitmap = decodeBytes(bytes);
                                }

                                is = new ByteArrayInputStream(bytes);
                                bitmap = BitmapFactory.decodeStream(is);
                                is.close();

                                if (bitmap != null) {
                                    notifySuccess(ImageLoader.this, imgUrl, bitmap);
                                } else {
                                    // If the bytes do not decode, Glide loads the URL itself;
                                    // Future.get blocks this OkHttp thread until Glide finishes,
                                    // and any exception leaves bitmap null and ends in failure.
                                    Future future = Glide.with(context).asBitmap().load(imgUrl).submit();
                                    try {
                                        bitmap = (Bitmap) future.get();
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }

                                    if (bitmap != null) {
                                        notifySuccess(ImageLoader.this, imgUrl, bitmap);
                                    } else {
                                        notifyFailure(ImageLoader.this, imgUrl, Decryptor.decrypt2(new byte[]{}, 167));
                                    }
                                }

                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Any Throwable in decoding or storing, including OutOfMemoryError or
                            // a missing body, reaches the waiting listeners as a failure carrying
                            // the exception message.
                            ImageLoader.notifyFailure(ImageLoader.this, imgUrl, Decryptor.decrypt2(new byte[]{}, 59) + e.getMessage());
                        }
                    }
                });
            } catch (Throwable e) {
                // Reached when building or enqueueing the request throws; the listener registered
                // above receives the failure.
                dispatchFailure(imgUrl, StringDecoder.decode(new byte[]{}, 85) + e.getMessage());
            }

        }
    }

    /**
     * Creates the directory on first use. If it exists while disk_cache is empty, as in a fresh
     * loader instance, every file in it is deleted, because no map entry points to those files and
     * they could not be found again.
     */
    private void prepareCacheDir(File fileHome) {
        if (!fileHome.exists()) {
            fileHome.mkdirs();
        } else {
            if (disk_cache.size() == 0) {
                File[] files = fileHome.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * The file name comes from DigestUtil.hashHex of the URL, inside a private app directory. The
     * path enters disk_cache only after the write, flush and close succeed; an IOException is only
     * logged and leaves the URL unmapped.
     */
    private void writeFile(Context context, String imgUrl, byte[] data) {
        File dataHome = context.getDir(Decryptor.decrypt2(new byte[]{}, 36), Context.MODE_PRIVATE);
        prepareCacheDir(dataHome);

        FileOutputStream fout;
        try {
            File file = new File(dataHome.getAbsolutePath(), DigestUtil.hashHex(imgUrl));
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 123), Decryptor.decrypt2(new byte[]{}, 45) + file.getAbsolutePath());
            fout = new FileOutputStream(file);
            fout.write(data);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 183) + formatSize(file.length()));
            fout.flush();
            fout.close();

            disk_cache.put(imgUrl, file.getAbsolutePath());


        } catch (IOException e) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 27) + e.getMessage());
        }
    }

    public static String formatFileSize(long bytes) {
        return formatSize(bytes);
    }

    /**
     * A map entry alone is not enough: the file must also still decode, so a deleted or corrupt
     * file makes loadImage download again. The decoded bitmap is thrown away.
     */
    private boolean isCachedOnDisk(String imgUrl) {
        return (disk_cache.get(imgUrl) != null && BitmapFactory.decodeFile(disk_cache.get(imgUrl)) != null);
    }

    /**
     * The listener goes straight to DiskLoadTask, not through callback_map, so disk reads are
     * never merged with pending downloads.
     */
    private void loadFromDisk(String imgUrl, LoadListener listener) {
        if (disk_cache != null && disk_cache.get(imgUrl) != null) {
            ThreadPoolManager.getInstance().submitCached(new DiskLoadTask(this, imgUrl, listener));
        } else {
            listener.onLoadFail(imgUrl, Decryptor.decrypt2(new byte[]{}, 11));
        }
    }

    /**
     * Uses find, so a match anywhere in the segment counts; the pattern is compiled again on each
     * call.
     */
    public boolean needsEncoding(String str) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 16));
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * Posts to the main thread only when listeners are pending for the URL. Each listener gets its
     * own mutable RGB_565 copy, which drops any alpha channel, so one listener changing or
     * recycling its bitmap does not affect the others.
     */
    private void dispatchSuccess(final String imgUrl, final Bitmap bitmap) {
        if (callback_map.containsKey(imgUrl)) {
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadListener> tempSet = callback_map.get(imgUrl);
                    if (tempSet != null && tempSet.size() > 0) {
                        // every listener gets its own copy; the original is recycled afterwards
                        for (LoadListener l : tempSet) {
                            try {
                                Bitmap newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (newBitmap != null) {
                                    l.onLoadSuccess(imgUrl, newBitmap);
                                } else {
                                    // copy returns null when the conversion or allocation fails;
                                    // only that listener gets a failure and the loop goes on.
                                    l.onLoadFail(imgUrl, Decryptor.decrypt2(new byte[]{}, 27));
                                }
                            } catch (Exception e) {
                                l.onLoadFail(imgUrl, Decryptor.decrypt2(new byte[]{}, 225));
                            }
                        }

                        tempSet.clear();

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    // Dropping the entry lets the next loadImage for this URL start fresh, from
                    // disk or with a new download.
                    removePending(imgUrl);
                }
            });
        }
    }

    /**
     * Delivers the failure like dispatchSuccess: posted to the main thread, sent once to each
     * pending listener, then the URL's entry is dropped so a later request can retry. Nothing is
     * posted when no entry exists.
     */
    private void dispatchFailure(final String imgUrl, final String message) {
        if (callback_map.containsKey(imgUrl)) {
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadListener> tempSet = callback_map.get(imgUrl);
                    if (tempSet != null && tempSet.size() > 0) {
                        for (LoadListener l : tempSet) {
                            l.onLoadFail(imgUrl, message);
                        }

                        tempSet.clear();
                    }

                    removePending(imgUrl);
                }
            });
        }
    }

    private void removePending(String imgUrl) {
        callback_map.remove(imgUrl);
    }

    /**
     * Returns the bitmap that compressAndSave ended with, which for an oversized PNG is the
     * resampled one rather than the input.
     */
    public static Bitmap compressAndStore(ImageLoader ctx, Context context, int quality, String imgUrl, Bitmap bitmap) {
        return ctx.compressAndSave(context, quality, imgUrl, bitmap);
    }

    /**
     * Opaque bitmaps are stored as JPEG with falling quality. Bitmaps with alpha are stored as
     * PNG, which is lossless and ignores quality, so an oversized PNG is decoded again at a larger
     * sample size and encoded again.
     */
    private Bitmap compressAndSave(Context context, int quality, String imgUrl, Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            boolean hasAlpha = bitmap.hasAlpha();
            if (!hasAlpha) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 85), Decryptor.decrypt2(new byte[]{}, 229));

                // lower the JPEG quality in steps of 5 until the data fits the limit
                while (baos.toByteArray().length > COMPRESSED_LIMIT && quality > 5 || quality == 90) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality -= 5;
                }
            } else {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 27));
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);

                if (baos.toByteArray().length > COMPRESSED_LIMIT) {
                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 253), Decryptor.decrypt2(new byte[]{}, 4) + formatSize(baos.toByteArray().length));

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    InputStream is = new ByteArrayInputStream(baos.toByteArray());
                    BitmapFactory.decodeStream(is, null, opts);
                    // A bounds decode of the encoded PNG feeds the 65536-pixel budget: 1024x1024
                    // gives sqrt(1048576 / 65536) = 4, so inSampleSize 4 and a 256x256 result.
                    opts.inSampleSize = calculateInSampleSize(opts, -1, SAMPLER_FACTOR);
                    opts.inJustDecodeBounds = false;

                    // trick , set RGB_565 to reduce the memory size of downsample
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;

                    is = new ByteArrayInputStream(baos.toByteArray());
                    bitmap = BitmapFactory.decodeStream(is, null, opts);

                    baos.reset();

                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
                }


            }

            // Whatever the stream holds after the last pass is stored, even if it still exceeds
            // COMPRESSED_LIMIT.
            writeFile(context, imgUrl, baos.toByteArray());

            baos.close();

            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    public static void saveToDisk(ImageLoader ctx, Context context, String imgUrl, byte[] data) {
        ctx.writeFile(context, imgUrl, data);
    }

    /**
     * Returns the live URL-to-path map rather than a copy; DiskLoadTask reads paths through it.
     */
    public static LruCache getDiskPaths(ImageLoader ctx) {
        return ctx.disk_cache;
    }

    public static void notifyFailure(ImageLoader ctx, String imgUrl, String message) {
        ctx.dispatchFailure(imgUrl, message);
    }

    public static void notifySuccess(ImageLoader ctx, String imgUrl, Bitmap bitmap) {
        ctx.dispatchSuccess(imgUrl, bitmap);
    }


    /**
     * Returns the live map of pending listener sets, raw-typed, so callers cast its entries
     * themselves.
     */
    public static ConcurrentHashMap getPendingCallbacks(ImageLoader ctx) {
        return ctx.callback_map;
    }

    public static void removePendingFor(ImageLoader ctx, String imgUrl) {
        ctx.removePending(imgUrl);
    }

}
