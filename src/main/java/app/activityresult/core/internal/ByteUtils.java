package app.activityresult.core.internal;

import app.activityresult.internal.ActivityResultData;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callback interface for receiving {@link ActivityResultData}s.
 */
public interface ByteUtils {
    void onResult(@NonNull ActivityResultData result);

    /** Simple adapter base class so the user can access {@link Intent} directly. */
    @Deprecated
    public static abstract class ResultCallbackAdapter implements ByteUtils {
        public abstract void onIntentResult(int resultCode, @Nullable Intent data);

        @Override
        public void onResult(@NonNull ActivityResultData result) {
            // no-op
        }
    }
}
