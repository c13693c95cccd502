/*
 * Returns a fixed decoded string as the version name, and reads the property value with one
 * fallback key.
 */
package device.brand.info;

import android.text.TextUtils;

import app.crypto2.Decryptor;
import app.util2.DeviceUtils;
import com.strings.codec.StringDecoder;

public class EmuiInfo extends BrandInfo {

    @Override
    public String getVersionName() {
        return Decryptor.decrypt2(new byte[]{}, 24);
    }

    @Override
    public String getPropertyValue() {
        String fallbackKey = StringDecoder.decode(new byte[]{}, 164);
        String property = DeviceUtils.getProperty(Decryptor.decrypt2(new byte[]{}, 16));
        // When the primary property equals a decoded sentinel, the fallback key is read instead.
        if (TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 2), property)) {
            property = DeviceUtils.getProperty(fallbackKey);
        }
        // This drops the first character, so the property must be non-empty; on an empty string,
        // substring(1) throws StringIndexOutOfBoundsException.
        return property.substring(1);
    }
}
