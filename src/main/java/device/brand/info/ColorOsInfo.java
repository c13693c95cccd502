/*
 * Answers both queries by reading system properties through DeviceUtils.getProperty, each under
 * its own decoded key.
 */
package device.brand.info;

import app.crypto2.Decryptor;
import app.util2.DeviceUtils;

public class ColorOsInfo extends BrandInfo {

        @Override
        public String getVersionName() {
            return DeviceUtils.getProperty(Decryptor.decrypt2(new byte[]{}, 161));
        }

    @Override
    public String getPropertyValue() {
        return DeviceUtils.getProperty(Decryptor.decrypt2(new byte[]{}, 192));
    }

}
