package ads.identifier.provider;

import android.content.Context;

import androidx.annotation.NonNull;

/** Makes the client that reads the advertising id. */
public interface AdvertisingIdClientFactory {

    @NonNull
    IdClientHandle createIdClient(@NonNull Context context, @NonNull IdClientHandle.Options options);
}
