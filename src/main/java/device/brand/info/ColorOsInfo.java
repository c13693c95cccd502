package device.brand.info;

import app.crypto2.Decryptor;
import app.device.info.system.util.AdImageView;

public class ColorOsInfo extends BrandInfo {

        @Override
        public String getVersionName() {
            return AdImageView.getProperty(Decryptor.decrypt2(new byte[]{}, 161));
        }

    @Override
    public String getPropertyValue() {
        return AdImageView.getProperty(Decryptor.decrypt2(new byte[]{}, 192));
    }

}
