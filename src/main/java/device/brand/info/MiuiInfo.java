/*
 * Derives a version label from the leading number of getPropertyValue, which removes one
 * property's value plus a decoded suffix from another property.
 */
package device.brand.info;

import app.crypto2.Decryptor;
import app.util2.DeviceUtils;
import com.strings.codec.StringDecoder;

public class MiuiInfo extends BrandInfo {

    @Override
    public String getVersionName() {
        int version;
        try {
            // String.split treats the decoded separator as a regex, and element 0 is the text
            // before the first match. Any failure returns a fixed decoded fallback.
            version = Integer.parseInt(getPropertyValue().split(Decryptor.decrypt2(new byte[]{}, 214))[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, 243);
        }
        // A leading number above 5, such as 6, picks the first label; 5 or less picks the second.
        return version > 5 ? StringDecoder.decode(new byte[]{}, 173) : Decryptor.decrypt2(new byte[]{}, 182);
    }

    @Override
    public String getPropertyValue() {
        String property = DeviceUtils.getProperty(StringDecoder.decode(new byte[]{}, 53));
        return DeviceUtils.getProperty(StringDecoder.decode(new byte[]{}, 125)).replace(property + StringDecoder.decode(new byte[]{}, 165), "");
    }
}
