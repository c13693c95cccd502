/*
 * This is the fallback implementation: the version name is the raw, un-lower-cased Build.BRAND,
 * and the property value comes from one decoded key.
 */
package device.brand.info;

import android.os.Build;

import app.crypto2.Decryptor;
import app.util2.DeviceUtils;

public class DefaultBrandInfo extends BrandInfo {

        @Override
        public String getVersionName() {
            return Build.BRAND;
        }

    @Override
    public String getPropertyValue() {
        return DeviceUtils.getProperty(Decryptor.decrypt2(new byte[]{}, 183));
    }

}
