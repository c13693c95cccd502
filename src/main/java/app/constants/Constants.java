/*
 * Exposes three string keys, each computed once at class initialization by StringDecoder from
 * fixed arguments. The getters on INSTANCE return those same static fields, so static and instance
 * access always agree.
 */
package app.constants;

import com.s.j.StringDecoder;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    public static final Constants INSTANCE = new Constants();

    public static final String firstKey = StringDecoder.decode(new byte[]{}, 10);

    public static final String secondKey = StringDecoder.decode(new byte[]{}, 45);

    public static final String thirdKey = StringDecoder.decode(new byte[]{}, 83);

    @NotNull
    public final String getFirstKey() {
        return firstKey;
    }

    @NotNull
    public final String getSecondKey() {
        return secondKey;
    }

    @NotNull
    public final String getThirdKey() {
        return thirdKey;
    }
}
