/*
 * Runs a resumable file download as a WorkManager job. startWork wraps runDownload in a future;
 * runDownload reads the job's input and calls startDownload with a callback that completes that
 * future. startDownload issues an asynchronous OkHttp request whose body is written into a local
 * file from the resume offset. Progress goes out two ways: as notifications when the notification
 * flag is set, and as DownloadEvent posts on the default EventBus. The fields bytesDownloaded,
 * file, lastProgress and call hold one run's state, shared by startDownload, its response callback
 * and onStopped, which cancels the pending call.
 */
package app.download.worker;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.s.j.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import app.crypto2.Decryptor;
import app.download.notification.DownloadNotifier;
import app.util2.FileOpener;
import app.util2.LogUtils;
import app.util2.PrefsStore;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class CacheWorker extends ListenableWorker {
    private final String tag = StringDecoder.decode(new byte[]{}, 72);
    private OkHttpClient client;
    /**
     * Byte count already on disk when the run starts, taken from the existing file's length; it is
     * the resume offset and is reset to 0 when the server answers 200.
     */
    private long bytesDownloaded;
    /**
     * Handle to the target file, set either when a partial file already exists or lazily in
     * onResponse, and closed in onResponse's finally block.
     */
    private RandomAccessFile file;
    /**
     * Highest whole percentage reported so far; it starts at 0, so a report is made only when the
     * integer value rises above the last one.
     */
    private int lastProgress;
    /**
     * Kept so onStopped can cancel the request that startDownload enqueued.
     */
    private Call call;

    public CacheWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Shows the download-started notification only when the job asked for notifications;
     * startDownload passes the link as the ticker argument.
     */
    private void notifyStatus(boolean notification, String title, String body, int type, int imageResource, String ticker) {
        if (notification) {
            DownloadNotifier.getInstance(getApplicationContext()).show(title, body, ticker, type, imageResource);
        }
    }

    /**
     * Reads the job parameters and starts the download, with defaults of false for the
     * notification flag, 1 for type and image resource, -1 for the id and true for opening the
     * file. The local callback turns the outcome into the worker result: a failure completes the
     * future exceptionally, and a finished response completes it with success. The returned
     * callback only serves as the adapter's debug tag.
     */
    private Object runDownload(CallbackToFutureAdapter.Completer<Result> completer) {
        Callback callback;
        callback = new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                completer.setException(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                completer.set(Result.success());
            }
        };
        Data input = getInputData();
        String link = input.getString(Decryptor.decrypt(new byte[]{}, 161));
        String directory = input.getString(Decryptor.decrypt(new byte[]{}, 94));
        boolean notification = input.getBoolean(Decryptor.decrypt(new byte[]{}, 147), false);
        int type = input.getInt(StringDecoder.decode(new byte[]{}, 33), 1);
        int imageResource = input.getInt(Decryptor.decrypt(new byte[]{}, 1), 1);
        long id = input.getLong(StringDecoder.decode(new byte[]{}, 115), -1);
        boolean openFile = input.getBoolean(Decryptor.decrypt(new byte[]{}, 214), true);
        startDownload(link, directory, id, input.getString(Decryptor.decrypt(new byte[]{}, 22)), input.getString(StringDecoder.decode(new byte[]{}, 57)), notification, openFile, type, imageResource, callback);
        return callback;
    }

    /**
     * Runs after the whole body is written. startDownload passes the local file path first and the
     * download link second, so the stored preference pairs the link with the local path; the file
     * goes to FileOpener only when openFile is true.
     */
    private void onDownloadComplete(String localActionUrl, String filePath, boolean notification, boolean openFile) {
        File file = new File(localActionUrl);
        if (notification) {
            DownloadNotifier.getInstance(getApplicationContext()).showComplete(file, filePath);
        }
        PrefsStore.saveString(StringDecoder.decode(new byte[]{}, 0), filePath, localActionUrl);
        if (openFile) {
            FileOpener.openFile(getApplicationContext(), file);
        }
    }

    private void reportState(int progress, String link, boolean notification) {
        if (notification) {
            DownloadNotifier.getInstance(getApplicationContext()).updateProgress(progress, link);
        }
    }

    /**
     * Events carry a state code as their second argument, marked at the call sites as 0 started, 1
     * progress, 2 completed and 3 failed.
     */
    public void postEvent(DownloadEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Cancelling the in-flight call makes the request or its body read fail, so one of the failure
     * paths below posts the error event and completes the future exceptionally.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        super.onStopped();
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 45));
        if (call != null) {
            call.cancel();
        }
    }

    public void startDownload(String link, String downloadActionUrl, long downloadId, String fileName, String filePath, boolean notification, boolean openFile, int type, int imageResource, Callback callback) {
        // The target is the directory argument with a fixed suffix appended; an existing regular
        // file there is treated as a partial download to resume.
        File file2 = new File(downloadActionUrl + StringDecoder.decode(new byte[]{}, 127));
        LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 56) + file2.getPath());
        if (file2.exists() && !file2.isDirectory()) {
            try {
                file = new RandomAccessFile(file2, StringDecoder.decode(new byte[]{}, 109));
                bytesDownloaded = file.length();
            } catch (FileNotFoundException e) {
                // An open failure is reported through the callback, which completes the worker's
                // future with the exception.
                callback.onFailure(null, e);
            } catch (IOException e) {
                callback.onFailure(null, e);
            }
        } else {
            bytesDownloaded = 0;
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 57), Decryptor.decrypt(new byte[]{}, 187) + bytesDownloaded);

        client = new OkHttpClient();
        // The header value embeds bytesDownloaded, so the server is asked for content from that
        // offset onward.
        Request request = new Request.Builder()
                .url(link)
                .header(StringDecoder.decode(new byte[]{}, 33), Decryptor.decrypt(new byte[]{}, 213) + bytesDownloaded + Decryptor.decrypt(new byte[]{}, 181))
                .build();

        call = client.newCall(request);

        // The callbacks run on OkHttp's background thread, so all file writing and event posting
        // happen there, not on the thread that called startWork.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Download failed
                postEvent(new DownloadEvent(downloadId, 3, (int) downloadId, e.getMessage()));
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int responseCode = response.code();
                LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 0), Decryptor.decrypt(new byte[]{}, 146) + responseCode);
                // 206 is the HTTP partial-content reply to the offset request; 200 means the full
                // resource came back and is handled below by truncating the file.
                if (responseCode == 206 || responseCode == 200) {
                    InputStream in = null;
                    RandomAccessFile raf = null;
                    byte[] buf = new byte[2048];
                    int len;
                    try {
                        long contentLength = response.body().contentLength();
                        LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 94), Decryptor.decrypt(new byte[]{}, 30) + contentLength);
                        // Download started
                        notifyStatus(notification, fileName, filePath, type, imageResource, link);

                        float length = contentLength;
                        postEvent(new DownloadEvent(downloadId, 0, 0, (int) (1.0F * length / length * 100.0F)));
                        in = response.body().byteStream();
                        // Without an existing partial file, the handle is opened here and kept in
                        // the field so the finally block closes it.
                        if (file == null) {
                            raf = new RandomAccessFile(file2, StringDecoder.decode(new byte[]{}, 249));
                            file = raf;
                        }
                        if (responseCode == 200) {
                            // The server sent the whole file, not the requested rest: it is written from the start
                            bytesDownloaded = 0;
                            file.setLength(0);
                        }
                        // The total is the remaining body plus what is already on disk, so
                        // percentages cover the whole file. With 500 bytes on disk and
                        // contentLength 1500, totalBytes is 2000; after the next 500 bytes,
                        // bytesDownloadedLocal is 1000 and progress is 50.
                        long totalBytes = contentLength + bytesDownloaded;
                        long bytesDownloadedLocal = bytesDownloaded;
                        // Writing resumes right after the existing bytes, or at 0 after
                        // truncation.
                        file.seek(bytesDownloadedLocal);
                        while ((len = in.read(buf)) != -1) {
                            bytesDownloadedLocal += len;
                            file.write(buf, 0, len);
                            final int progress = (int) ((bytesDownloadedLocal * 1.0f / totalBytes) * 100);
                            // Report only when the percentage grows
                            if (progress > lastProgress) {
                                lastProgress = progress;

                                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 230) + progress);
                                LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 233), Decryptor.decrypt(new byte[]{}, 142) + file.getFilePointer());

                                // Update the notification progress.
                                reportState(progress, link, notification);

                                // Notify event bus subscribers.
                                postEvent(new DownloadEvent(downloadId, 1, progress, file.getFilePointer()));

                            }
                        }

                        // Completion runs only once the stream reaches end of input: notification
                        // and preference first, then the completed event, then success for the
                        // worker.
                        onDownloadComplete(file2.getPath(), link, notification, openFile);
                        // Download completed
                        postEvent(new DownloadEvent(downloadId, 2, file2.getPath()));
                        callback.onResponse(call, response);
                    } catch (IOException e) {

                        // Download failed
                        postEvent(new DownloadEvent(downloadId, 3, (int) downloadId, e.getMessage()));
                        callback.onFailure(call, e);
                    } finally {
                        // The stream and the file handle are closed whatever the outcome; close
                        // errors are dropped because the result has already been reported.
                        try {
                            if (in != null) {
                                in.close();
                            }
                            if (file != null) {
                                file.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                } else {
                    // Any other status is a failure: the body is logged when present, and the HTTP
                    // reason phrase becomes the IOException message sent with the error event.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 52), Decryptor.decrypt(new byte[]{}, 214) + responseBody.toString());
                    }
                    IOException ioException = new IOException(response.message());

                    // Download error
                    postEvent(new DownloadEvent(downloadId, 3, (int) downloadId, ioException.getMessage()));
                    callback.onFailure(call, ioException);
                }
            }
        });
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // WorkManager gets a future that stays pending until the download callback completes it.
        return CallbackToFutureAdapter.getFuture(this::runDownload);
    }
}
