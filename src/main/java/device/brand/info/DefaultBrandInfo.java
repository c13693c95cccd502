package device.brand.info;

import android.os.Build;

import app.crypto2.Decryptor;
import app.device.info.system.util.AdImageView;

public class DefaultBrandInfo extends BrandInfo {

        @Override
        public String getVersionName() {
            return Build.BRAND;
        }

    @Override
    public String getPropertyValue() {
        return AdImageView.getProperty(Decryptor.decrypt2(new byte[]{}, 183));
    }

}
