package device.brand.info;

import android.text.TextUtils;

import app.crypto2.Decryptor;
import app.device.info.system.util.AdImageView;
import com.strings.codec.StringDecoder;

public class OtherBrandInfo extends BrandInfo {

        @Override
        public String getVersionName() {
            return StringDecoder.decode(new byte[]{}, 104);
        }

    @Override
    public String getPropertyValue() {
        String fallbackKey = Decryptor.decrypt2(new byte[]{}, 239);
        String property = AdImageView.getProperty(Decryptor.decrypt2(new byte[]{}, 250));
        return TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 46), property) ? AdImageView.getProperty(fallbackKey) : property;
    }
}
