/*
 * Defines a device-information type with two string queries, a version name and a property value,
 * plus a static factory that picks one of six concrete subclasses by comparing the brand against
 * decoded constants. Callers get an instance from createForBrand and then call the two abstract
 * methods. No other state is shared.
 */
package device.brand.info;

import android.os.Build;
import android.text.TextUtils;

import app.crypto2.Decryptor;
import com.strings.codec.StringDecoder;

public abstract class BrandInfo {
    /**
     * This is captured once at construction from the runtime subclass, so it holds the concrete
     * class's name.
     */
    private final String simpleClassName = getClass().getSimpleName();

    public abstract String getVersionName();

    public abstract String getPropertyValue();

    // Picks the implementation matching the lower-cased device brand.
    public static BrandInfo createForBrand() {
        BrandInfo brand;
        // Lower-casing uses the default locale, and matches are exact, so a brand equal to none of
        // the decoded strings falls through to DefaultBrandInfo.
        String lower = Build.BRAND.toLowerCase();
        if (TextUtils.equals(lower, Decryptor.decrypt2(new byte[]{}, 181))) {
            brand = new MiuiInfo();
        } else if (TextUtils.equals(lower, StringDecoder.decode(new byte[]{}, 120)) || TextUtils.equals(lower, StringDecoder.decode(new byte[]{}, 7))) {
            brand = new FuntouchInfo();
        } else if (TextUtils.equals(lower, Decryptor.decrypt2(new byte[]{}, 173)) || TextUtils.equals(lower, Decryptor.decrypt2(new byte[]{}, 115))) {
            brand = new OtherBrandInfo();
        } else if (TextUtils.equals(lower, Decryptor.decrypt2(new byte[]{}, 11)) || TextUtils.equals(lower, StringDecoder.decode(new byte[]{}, 33)) || TextUtils.equals(lower, StringDecoder.decode(new byte[]{}, 28))) {
            brand = new EmuiInfo();
        } else if (TextUtils.equals(lower, StringDecoder.decode(new byte[]{}, 146))) {
            brand = new ColorOsInfo();
        } else {
            brand = new DefaultBrandInfo();
        }
        return brand;
    }
}
