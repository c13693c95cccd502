/*
 * Builds both values from system properties, and each read switches to a fallback key when the
 * primary value equals a decoded sentinel.
 */
package device.brand.info;

import android.text.TextUtils;

import app.crypto2.Decryptor;
import app.util2.DeviceUtils;
import com.strings.codec.StringDecoder;

public class FuntouchInfo extends BrandInfo {

        @Override
        public String getVersionName() {
            String prefix = Decryptor.decrypt2(new byte[]{}, 193);
            String fallbackPrefix = StringDecoder.decode(new byte[]{}, 249);
            String fallbackKey = Decryptor.decrypt2(new byte[]{}, 48);
            String property = DeviceUtils.getProperty(StringDecoder.decode(new byte[]{}, 247));
            // On a sentinel match, the result is the fallback prefix, a separator and the fallback
            // property; otherwise it is the primary prefix, a different separator and the primary
            // value.
            return TextUtils.equals(StringDecoder.decode(new byte[]{}, 63), property) ? fallbackPrefix + StringDecoder.decode(new byte[]{}, 172) + DeviceUtils.getProperty(fallbackKey) : prefix + StringDecoder.decode(new byte[]{}, 168) + property;
        }

    @Override
    public String getPropertyValue() {
        String fallbackKey = StringDecoder.decode(new byte[]{}, 107);
        String property = DeviceUtils.getProperty(StringDecoder.decode(new byte[]{}, 193));
        // This follows the same sentinel-then-fallback pattern with its own keys. String.replace
        // then removes every occurrence of a decoded substring from the chosen value.
        if (TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 189), property)) {
            property = DeviceUtils.getProperty(fallbackKey);
        }
        return property.replace(StringDecoder.decode(new byte[]{}, 67), "");
    }
}
