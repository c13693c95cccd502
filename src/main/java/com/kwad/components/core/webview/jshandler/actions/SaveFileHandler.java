/*
 * JS bridge action that saves a file sent by the web page. On a background task, invoke parses the
 * JSON into SaveParams, which splits the payload into a header and Base64 content, taking the file
 * name from the header. It then writes the bytes through the local file writer with a timestamped
 * label. Every result, success or one of three error codes, is sent back to the page on the UI
 * thread through the notify methods.
 */
package com.kwad.components.core.webview.jshandler.actions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThreadUtils;
import com.secure.strings.StringDecoder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SaveFileHandler implements WebViewHandler {
    /**
     * A single static formatter is shared by every handler instance and background task.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[0], 189));
    private final WeakReference<Context> contextRef;

    @KsJson
    public static class SaveParams extends JsonModel {
        private byte[] decodedBytes;
        private String fileName;
        public String payload;

        @Override  // com.kwad.sdk.core.response.model.JsonModel
        public void afterParseJson(@Nullable JSONObject jsonObject) {
            super.afterParseJson(jsonObject);
            // The payload is split on a separator: part 0 is the header and part 1 the Base64
            // content; any later parts are ignored. A null payload throws here.
            String[] parts = this.payload.split(StringDecoder.decode(new byte[0], 47));
            // With fewer than two parts, both the file name and the bytes stay null.
            if (parts.length < 2) {
                return;
            }
            String header = parts[0];
            if (header.startsWith(Decryptor.decrypt2(new byte[0], 148))) {
                // The file name is the header after its first five characters; a header without
                // the expected prefix leaves the name null while the bytes are still decoded.
                this.fileName = header.substring(5);
            }
            this.decodedBytes = Base64Codec.getDecoder().decode(parts[1]);
        }

        public final byte[] getFileBytes() {
            return this.decodedBytes;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }

    public SaveFileHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Static bridges that let the anonymous task call the private notify methods.
     */
    public static void dispatchError(SaveFileHandler handler, ResponseCallback responseCallback, String message, int code) {
        handler.notifyError(responseCallback, message, code);
    }

    public static void dispatchSuccess(SaveFileHandler handler, ResponseCallback responseCallback) {
        handler.notifySuccess(responseCallback);
    }

    private void notifyError(final ResponseCallback responseCallback, final String message, final int code) {
        LogManager.debug(Decryptor.decrypt2(new byte[0], 22), StringDecoder.decode(new byte[0], 48) + message);
        // Callbacks are always delivered on the UI thread, even though the work runs on a
        // background task.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (responseCallback != null) {
                    responseCallback.onError(code, message);
                }
            }
        });
    }

    private void notifySuccess(final ResponseCallback responseCallback) {
        LogManager.debug(Decryptor.decrypt2(new byte[0], 61), StringDecoder.decode(new byte[0], 69) + responseCallback);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[0], 23);
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void invoke(final String data, @NonNull final ResponseCallback responseCallback) {
        // A collected context ends the call without answering the page.
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        // Parsing, decoding and the file write run off the UI thread.
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SaveParams saveParams = new SaveParams();
                    saveParams.parseJson(new JSONObject(data));
                    LogManager.debug(StringDecoder.decode(new byte[0], 189), Decryptor.decrypt2(new byte[0], 58) + saveParams.getFileName());
                    String timestamp = SaveFileHandler.getDateFormat().format(new Date());
                    String fileName = saveParams.getFileName();
                    // The label passed to the writer is a fixed prefix followed by the current
                    // formatted time.
                    StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[0], 204));
                    sb.append(timestamp);
                    LocalWriteResult result = LocalFileWriter.write(context, fileName, saveParams.getFileBytes(), sb.toString());
                    if (LocalWriteResult.SUCCESS.equals(result)) {
                        SaveFileHandler.dispatchSuccess(SaveFileHandler.this, responseCallback);
                    } else if (LocalWriteResult.FAIL.equals(result)) {
                        SaveFileHandler.dispatchError(SaveFileHandler.this, responseCallback, StringDecoder.decode(new byte[0], 105), -1);
                    } else {
                        SaveFileHandler.dispatchError(SaveFileHandler.this, responseCallback, Decryptor.decrypt2(new byte[0], 13), -2);
                    }
                } catch (Throwable throwable) {
                    // Any throwable from parsing, decoding or writing is reported with code -3,
                    // and its message is appended to the text.
                    SaveFileHandler.dispatchError(SaveFileHandler.this, responseCallback, StringDecoder.decode(new byte[0], 197) + throwable.getMessage(), -3);
                }
            }
        });
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void onDestroy() {
    }
}
