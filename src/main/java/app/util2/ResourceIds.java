/*
 * Bitmap helpers for scaling, downloading, shrinking to a byte budget, PNG encoding and decoding
 * from resources or files. Both download methods start a single-thread executor and run an HTTP
 * request on it with 10-second timeouts. They block the caller on a one-count latch until the
 * worker finishes or throws. downloadBitmap passes its result through the static lastBitmap field,
 * so concurrent calls share that one slot. compressToLimit rescales from the original bitmap on
 * each try, so the scale factors never compound.
 */
package app.util2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import app.crypto2.Decryptor;
import com.s.j.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResourceIds {

    private static final int TIMEOUT_MS = 10_000;
    /**
     * Byte budget for compressToLimit: 32 KiB, which is 32768 bytes of PNG output.
     */
    private static final int MAX_BYTES = 32 * 1024;
    /**
     * PNG is lossless, so this quality value does not change the size of the PNG output.
     */
    private static final int QUALITY = 100;

    /**
     * Amount subtracted from the compressToLimit scale factor while the factor is above it; at or
     * below it the factor is halved instead.
     */
    private static final float SCALE_STEP = 0.1f;

    /**
     * Slot that the downloadBitmap worker writes and the caller reads after the latch; it keeps
     * its value from one call to the next.
     */
    private static Bitmap lastBitmap;

    private ResourceIds() {
    }

    /**
     * Uses independent x and y factors, so the aspect ratio changes unless the targets match it;
     * for example, 200x100 to 100x100 gives factors 0.5 and 1.0. Bilinear filtering is on, through
     * the true argument.
     */
    public static Bitmap scale(Bitmap sourceBitmap, int targetWidth, int targetHeight) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) targetWidth) / width;
        float scaleHeight = ((float) targetHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
        int scaledWidth = scaledBitmap.getWidth();
        int scaledHeight = scaledBitmap.getHeight();
        return scaledBitmap;
    }

    // blocks until the download on the worker thread has finished
    public static Bitmap downloadBitmap(String mURL) {
        // Counted down both after a normal finish and in the catch block, so a thrown exception
        // still releases the await below.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                try {
                    URL url = new URL(mURL);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setRequestMethod(Decryptor.decrypt2(new byte[]{107, -121, 111, 12, -31, -1, 95, 7, -79, -57, 50, -88, 96, 66, 43, 67, 43, -110, -67, -96}, 102));

                    // On any status other than 200 nothing is stored, so lastBitmap keeps whatever
                    // an earlier call left there, and that value is returned. A body that cannot
                    // be decoded stores null.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = conn.getInputStream();
                        ResourceIds.setLastBitmap(BitmapFactory.decodeStream(inputStream));
                    }
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            // If the wait is interrupted, the exception is printed and lastBitmap is returned at
            // once, possibly before the worker has stored its result.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return lastBitmap;
    }

    /**
     * Stores the bitmap and returns it, so the worker can set the shared slot in a single
     * expression.
     */
    public static Bitmap setLastBitmap(Bitmap bitmap) {
        lastBitmap = bitmap;
        return bitmap;
    }

    // blocks until the download on the worker thread has finished
    public static String downloadFile(String mUrl, String file) {
        ExecutorService executorService;

        CountDownLatch countDownLatch = new CountDownLatch(1);
        executorService = Executors.newSingleThreadExecutor();
        // Built before the worker starts, so the worker writes to this path and the final return
        // reports the same path.
        File file2 = new File(file);

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;

                InputStream inputStream = null;
                FileOutputStream outputStream;
                try {
                    // Opening the output first creates or truncates the file even if the request
                    // later fails. If opening fails, the stream stays null and the first write
                    // throws into the catch below.
                    outputStream = new FileOutputStream(file2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    outputStream = null;
                }
                try {
                    URL url = new URL(mUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setRequestMethod(((Decryptor) null).decrypt2(new byte[]{-28, -103, 26, -58, -40, -96, 49, -100, -2, -71, 44, 90, 18, 11, -2, 60, -66, 40, -35, -95}, 150));

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = conn.getInputStream();
                        byte[] bytes = new byte[1024];
                        // Copies in 1 KiB chunks until read returns -1 at the end of the stream; a
                        // result of 0 also stops the copy.
                        while (true) {
                            int read = inputStream.read(bytes);
                            if (read <= 0) {
                                break;
                            }
                            outputStream.write(bytes, 0, read);
                        }
                    }
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not anything was written, so this value does not show
        // whether the download succeeded.
        return file2.getAbsolutePath();
    }

    // shrinks the bitmap until its PNG form fits in MAX_BYTES
    public static Bitmap compressToLimit(Bitmap raw) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        LogUtils.debug(Decryptor.decrypt2(new byte[]{-16, 72, 110, -2, 82, 30, 90, 55, -23, -119, -10, -99, -97, -119, -87, -92, -68, -1, 25, 106, -71, -69, -64, -118, 66, -76, -59, 127, -115, 59, 6, -61, -89, 24}, 128), StringDecoder.decode(new byte[]{43, -16, 12, 68, 112, -24, -75, 26, 25, -93, 45, -34, -3, 109, 124, 127, 110, 53}, 183));
        int rawW = raw.getWidth();
        int rawH = raw.getHeight();
        Bitmap currentBitmap = raw;

        stream.reset();
        currentBitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, stream);
        // First guess at the linear factor: area scales with the square of the factor, hence the
        // square root. For example, a 131072-byte PNG gives sqrt(32768/131072) = 0.5. If the first
        // encoding already fits, the loop exits at once and raw is returned unchanged.
        float scale = (float) Math.sqrt(MAX_BYTES / (1.0 * stream.toByteArray().length));

        while (true) {
            byte[] bytes = stream.toByteArray();

            // Stops when the latest encoding fits the budget. The scale > 0 check fails only after
            // repeated halving has underflowed the factor to zero.
            if (!(bytes.length > MAX_BYTES && scale > 0.0f)) {
                break;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            // Scales from raw rather than from the previous try, so a failed 0.5 is followed by
            // 0.4 of the original size, not 0.5 × 0.4.
            Bitmap scaledSrcBmp = Bitmap.createBitmap(raw, 0, 0, rawW, rawH, matrix, true);

            currentBitmap = scaledSrcBmp;

            String message = Decryptor.decrypt2(new byte[]{-104, -47, -96, -42, 111, -10, 105, 64, -4, 109, 106, 28, -126, -74, 88, 78, -86, -64, -54, -75, -64}, 255) + scale + Decryptor.decrypt2(new byte[]{-25, -97, -87, 44, -115, 126, -56, 99, 73}, 63) + rawW + Decryptor.decrypt2(new byte[]{-58, -106, -45, 84}, 92) + rawH + Decryptor.decrypt2(new byte[]{24, 105, 52, -108, -84, -58, 77, -22, -114, -40, -30, 108, 49, 100}, 237) + stream.toByteArray().length;

            LogUtils.debug(Decryptor.decrypt2(new byte[]{101, -46, 45, -78, 6, -42, 83, 97}, 74), message);

            stream.reset();
            scaledSrcBmp.compress(Bitmap.CompressFormat.PNG, QUALITY, stream);
            // Steps down linearly to about 0.1 and then halves, roughly 0.5, 0.4, 0.3, 0.2, 0.1,
            // 0.05, 0.025. Subtracting once the factor is at 0.1 or below could reach zero or go
            // negative.
            if (scale > SCALE_STEP) {
                scale -= SCALE_STEP;
            } else {
                scale *= 0.5f;
            }

        }
        LogUtils.debug(Decryptor.decrypt2(new byte[]{7, -65, -72, 106, -11, 30, 45, 38, -21, -24, -95, -125, 11, -96, 56, -128, 93, 44, 108, -78, -111, 97}, 156), StringDecoder.decode(new byte[]{11, 60, 65, 3, -13, -17, 6, -116, 44, -11, -52, -65, 50, -24, -99, 73, 24, 107, 42, -20, 52, 67, 72, -88, -87, -120, -123, -1, 30, 46, -29, -46, -81, 113}, 157));

        return currentBitmap;
    }

    /**
     * Encodes the bitmap before recycling it. When mRecycle is true, the caller must not use the
     * bitmap afterwards.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean mRecycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, stream);
        if (mRecycle) {
            bitmap.recycle();
        }

        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


    /**
     * Returns null if the resource cannot be opened or decoded, and swallows exceptions without
     * logging them. The TypedValue only satisfies the openRawResource overload and is never read.
     */
    public static Bitmap decodeResource(Resources res, int value) {
        InputStream in = null;
        Bitmap bmp = null;
        try {
            TypedValue value2 = new TypedValue();
            in = res.openRawResource(value, value2);
            bmp = BitmapFactory.decodeStream(in);
        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
        return bmp;
    }

    /**
     * Returns null for a null path, for a missing file (which is logged), or for data that
     * BitmapFactory cannot decode.
     */
    public static Bitmap decodeFile(String filePath) {
        Bitmap bitmap2;

        Bitmap bitmap1 = null;
        if (filePath == null) {
            bitmap2 = null;
            return bitmap2;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            bitmap1 = BitmapFactory.decodeStream(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {

                }
            }
        }
        return bitmap1;
    }
}
