/*
 * Resolves configuration strings from the app's manifest meta-data through AppUtils. Each lookup
 * tries a decoded key, then the same kind of key with ReportCallback.PREFIX in front. create and
 * createAlternate fall back to a decoded built-in default.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public class StoragePaths {


    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, 122);
    public static final String KEY_SECONDARY = Decryptor.decrypt2(new byte[]{}, 76);
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, 7);

    /**
     * The default is used only when both meta-data lookups come back empty.
     */
    public static String create(Context context) {
        String value = AppUtils.getMetaData(context, Decryptor.decrypt2(new byte[]{}, 184));
        if (TextUtils.isEmpty(value)) {
            value = AppUtils.getMetaData(context, withPrefix(StringDecoder.decode(new byte[]{}, 95)));
        }
        if (TextUtils.isEmpty(value)) {
            value = StringDecoder.decode(new byte[]{}, 153);
        }
        return value;
    }

    /**
     * Builds the second lookup key by plain concatenation with no separator.
     */
    public static String withPrefix(String value) {
        return ReportCallback.PREFIX + value;
    }

    public static String createAlternate(Context context) {
        String value = AppUtils.getMetaData(context, StringDecoder.decode(new byte[]{}, 175));
        if (TextUtils.isEmpty(value)) {
            value = AppUtils.getMetaData(context, withPrefix(StringDecoder.decode(new byte[]{}, 37)));
        }
        if (TextUtils.isEmpty(value)) {
            value = StringDecoder.decode(new byte[]{}, 206);
        }
        return value;
    }

    /**
     * Unlike create and createAlternate, no default applies here, so the result can be empty when
     * neither key is present.
     */
    public static String createFallback(Context context) {
        String value = AppUtils.getMetaData(context, StringDecoder.decode(new byte[]{}, 100));
        if (TextUtils.isEmpty(value)) {
            value = AppUtils.getMetaData(context, withPrefix(Decryptor.decrypt2(new byte[]{}, 176)));
        }
        return value;
    }
}
