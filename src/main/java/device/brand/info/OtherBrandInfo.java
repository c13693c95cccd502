/*
 * Returns a fixed decoded version name, and a property value that switches to a fallback key when
 * the primary read equals a decoded sentinel.
 */
package device.brand.info;

import android.text.TextUtils;

import app.crypto2.Decryptor;
import app.util2.DeviceUtils;
import com.strings.codec.StringDecoder;

public class OtherBrandInfo extends BrandInfo {

        @Override
        public String getVersionName() {
            return StringDecoder.decode(new byte[]{}, 104);
        }

    @Override
    public String getPropertyValue() {
        String fallbackKey = Decryptor.decrypt2(new byte[]{}, 239);
        String property = DeviceUtils.getProperty(Decryptor.decrypt2(new byte[]{}, 250));
        // The chosen value is returned unaltered, with no trimming or replacement.
        return TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 46), property) ? DeviceUtils.getProperty(fallbackKey) : property;
    }
}
