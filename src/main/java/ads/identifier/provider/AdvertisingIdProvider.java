package ads.identifier.provider;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.crypto2.Decryptor;
import app.log.Logger2;
import com.strings.codec.StringDecoder;

public class AdvertisingIdProvider implements AdvertisingIdClientFactory {

    private static final String primaryText = Decryptor.decrypt2(new byte[]{}, 46);
    private final static String secondaryText = Decryptor.decrypt2(new byte[]{}, 206);

    @Override
    @NonNull
    public IdClientHandle createIdClient(@NonNull final Context context, @NonNull final IdClientHandle.Options options) {
        int permissionStatus = ContextCompat.checkSelfPermission(context, Decryptor.decrypt2(new byte[]{}, 79));
        final boolean isEnabled = permissionStatus == PackageManager.PERMISSION_GRANTED;
        if (Logger2.isLoggable(StringDecoder.decode(new byte[]{}, 136), 3)) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 239), isEnabled ? Decryptor.decrypt2(new byte[]{}, 93)
                    : Decryptor.decrypt2(new byte[]{}, 170));
        }
        return isEnabled ? new AdDelegate(context, options) : new ActivityEvents();
    }

}
