/*
 * Holds a fixed table of configuration items as public static fields, each built once from a key
 * produced by Decryptor.decrypt or StringDecoder.decode and, for most of them, a literal default
 * value. The JVM runs these initializers top to bottom the first time the class is initialized,
 * which happens on the first read of any of these fields or the first call to init(), so each key
 * call runs once per class loader. Only the first two fields are final; every other field is a
 * mutable public static, so code elsewhere can replace an item and every later reader sees the
 * replacement. If any key call or constructor throws during that pass, class initialization fails
 * with ExceptionInInitializerError and later uses of the class raise NoClassDefFoundError.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.CacheConfigItem;
import com.kwad.sdk.core.config.item.DefaultStringConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.FlagConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.GenericConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.NullableStringConfigItem;
import com.kwad.sdk.core.config.item.PlainConfigItem;
import com.kwad.sdk.core.config.item.ProxyConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.StringKeyConfigItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.config.item.StringOnlyConfigItem;
import com.kwad.sdk.core.config.item.SwitchConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

/**
 * 配置项注册表
 * 管理所有配置项的定义
 */
public final class ConfigItemRegistry {

    // 配置项按声明顺序依次初始化，键名在运行时解码
    public static final BooleanConfigItem booleanItemFalseDefault =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 199), false);
    /**
     * The last final field: every field below is a plain public static, so callers may swap those
     * items at runtime, while this reference and the boolean item above stay fixed once class
     * initialization completes.
     */
    public static final LongConfigItem longItemZero = new LongConfigItem(Decryptor.decrypt(new byte[]{}, 253), 0L);
    /**
     * First of the many IntConfigItem fields; the int default of 20 is handed straight to the
     * constructor, and what the item yields when nothing has been stored is decided inside
     * IntConfigItem, not here.
     */
    public static IntConfigItem intItemTwenty = new IntConfigItem(StringDecoder.decode(new byte[]{}, 236), 20);
    /**
     * Each line's choice between StringDecoder.decode and Decryptor.decrypt, together with the int
     * passed beside the byte array, is part of the call whose result becomes that item's key, so
     * editing either one alters what the constructor receives.
     */
    public static IntConfigItem intItemOne = new IntConfigItem(StringDecoder.decode(new byte[]{}, 87), 1);
    public static IntConfigItem intItemOneAlt = new IntConfigItem(StringDecoder.decode(new byte[]{}, 164), 1);
    public static IntConfigItem intItemZero = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 111), 0);
    public static IntConfigItem intItemOneSecond = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 16), 1);
    public static IntConfigItem intItemZeroSecond = new IntConfigItem(StringDecoder.decode(new byte[]{}, 134), 0);
    public static IntConfigItem intItemOneThird = new IntConfigItem(StringDecoder.decode(new byte[]{}, 160), 1);
    /**
     * Defaults are plain int literals with no shared constants, so 200 here and repeated values
     * elsewhere, such as the two 100 defaults further down, must be changed one field at a time.
     */
    public static IntConfigItem intItemTwoHundred = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 126), 200);
    public static IntConfigItem intItemZeroThird = new IntConfigItem(StringDecoder.decode(new byte[]{}, 58), 0);
    public static IntConfigItem intItemZeroFourth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 177), 0);
    public static IntConfigItem intItemZeroFifth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 41), 0);
    public static IntConfigItem intItemZeroSixth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 72), 0);
    public static IntConfigItem intItemZeroSeventh = new IntConfigItem(StringDecoder.decode(new byte[]{}, 252), 0);
    public static IntConfigItem intItemZeroEighth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 191), 0);
    public static IntConfigItem intItemZeroNinth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 194), 0);
    /**
     * The default is the empty string literal rather than null, so the constructor receives a
     * non-null value; the single-argument StringConfigItem further down is the only string item
     * built with no default at all.
     */
    public static StringConfigItem stringItemEmpty = new StringConfigItem(StringDecoder.decode(new byte[]{}, 75), "");
    public static LongConfigItem longItemZeroAlt = new LongConfigItem(Decryptor.decrypt(new byte[]{}, 108), 0L);
    /**
     * Unlike the 0L long items around it, this one starts from 5L; the L suffix makes the literal
     * a long, matching the other LongConfigItem defaults.
     */
    public static LongConfigItem longItemFive = new LongConfigItem(Decryptor.decrypt(new byte[]{}, 204), 5L);
    public static IntConfigItem intItemZeroTenth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 116), 0);
    public static IntConfigItem intItemZeroEleventh = new IntConfigItem(StringDecoder.decode(new byte[]{}, 115), 0);
    public static IntConfigItem intItemZeroTwelfth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 128), 0);
    public static IntConfigItem intItemZeroThirteenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 75), 0);
    public static IntConfigItem intItemFifteen = new IntConfigItem(StringDecoder.decode(new byte[]{}, 165), 15);
    /**
     * 800 and the other large int defaults in this table, up to 30000 further down, sit far below
     * Integer.MAX_VALUE, so none of them needs a long item to fit.
     */
    public static IntConfigItem intItemEightHundred = new IntConfigItem(StringDecoder.decode(new byte[]{}, 162), 800);
    public static BooleanConfigItem booleanItemFalseAlt =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 231), false);
    public static LongConfigItem longItemZeroThird = new LongConfigItem(Decryptor.decrypt(new byte[]{}, 201), 0L);
    public static BooleanConfigItem booleanItemFalseSecond =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 161), false);
    public static BooleanConfigItem booleanItemFalseThird =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 31), false);
    public static BooleanConfigItem booleanItemFalseFourth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 107), false);
    public static IntConfigItem intItemOneFourth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 169), 1);
    public static StringConfigItem stringItemEmptyAlt = new StringConfigItem(StringDecoder.decode(new byte[]{}, 159), "");
    public static StringConfigItem stringItemEmptySecond = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 109), "");
    public static BooleanConfigItem booleanItemFalseFifth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 206), false);
    /**
     * Passes a null reference explicitly as the default; the three-argument
     * NullableStringConfigItem form further down instead passes an empty string and a false flag,
     * whose effect is defined by that class.
     */
    public static NullableStringConfigItem nullableStringItemNull =
            new NullableStringConfigItem(Decryptor.decrypt(new byte[]{}, 79), null);
    /**
     * Each list item gets its own new ArrayList created with capacity 0, so no two
     * StringListConfigItem fields are handed the same list object; the zero capacity only means
     * the first element added makes the list allocate storage.
     */
    public static StringListConfigItem stringListItemA =
            new StringListConfigItem(Decryptor.decrypt(new byte[]{}, 177), new ArrayList<>(0));
    public static StringListConfigItem stringListItemB =
            new StringListConfigItem(StringDecoder.decode(new byte[]{}, 18), new ArrayList<>(0));
    /**
     * Same pattern as the two list items above: a fresh, empty list per field, built during the
     * same single initialization pass.
     */
    public static StringListConfigItem stringListItemC =
            new StringListConfigItem(StringDecoder.decode(new byte[]{}, 128), new ArrayList<>(0));
    /**
     * Items built with no arguments receive neither a key nor a default from this table; whatever
     * they use comes from their own classes, so editing this file cannot change them.
     */
    public static TipsConfigItem tipsConfig = new TipsConfigItem();
    public static CacheConfigItem cacheConfig = new CacheConfigItem();
    public static InstallActivateReminderConfigItem installActivateReminderConfig = new InstallActivateReminderConfigItem();
    public static SwitchConfigItem switchConfig = new SwitchConfigItem();
    /**
     * The type argument is the boxed Integer rather than the primitive int behind the
     * IntConfigItem fields, and only a key is supplied, so no default value is set from here.
     */
    public static GenericConfigItem<Integer> genericIntegerItem =
            new GenericConfigItem<>(StringDecoder.decode(new byte[]{}, 29));
    /**
     * DefaultStringConfigItem is given a key and an empty-string default, the same pair of
     * arguments the StringConfigItem fields use.
     */
    public static DefaultStringConfigItem defaultStringItem =
            new DefaultStringConfigItem(Decryptor.decrypt(new byte[]{}, 166), "");
    /**
     * Another no-argument item, like the tips, cache, install-activate-reminder and switch items
     * above; its placement in the list only fixes when its constructor runs.
     */
    public static ProxyConfigItem proxyConfig = new ProxyConfigItem();
    public static IntConfigItem intItemZeroFourteenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 148), 0);
    public static IntConfigItem intItemZeroFifteenth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 121), 0);
    public static IntConfigItem intItemZeroSixteenth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 187), 0);
    /**
     * 60 is one of the int defaults that is neither 0 nor 1; most IntConfigItem fields start from
     * one of those two values.
     */
    public static IntConfigItem intItemSixty = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 19), 60);
    public static IntConfigItem intItemZeroSeventeenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 233), 0);
    public static IntConfigItem intItemZeroEighteenth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 118), 0);
    public static IntConfigItem intItemZeroNineteenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 130), 0);
    /**
     * StringOnlyConfigItem takes only a key, so, like the other one-argument items, it gets no
     * fallback value from this table.
     */
    public static StringOnlyConfigItem stringOnlyItem =
            new StringOnlyConfigItem(Decryptor.decrypt(new byte[]{}, 209));
    public static IntConfigItem intItemZeroTwentieth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 111), 0);
    public static IntConfigItem intItemZeroTwentyFirst = new IntConfigItem(StringDecoder.decode(new byte[]{}, 200), 0);
    public static IntConfigItem intItemZeroTwentySecond = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 62), 0);
    public static IntConfigItem intItemZeroTwentyThird = new IntConfigItem(StringDecoder.decode(new byte[]{}, 174), 0);
    public static IntConfigItem intItemOneFifth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 140), 1);
    public static IntConfigItem intItemZeroTwentyFourth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 197), 0);
    public static IntConfigItem intItemZeroTwentyFifth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 195), 0);
    public static IntConfigItem intItemOneSixth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 46), 1);
    public static IntConfigItem intItemOneSeventh = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 45), 1);
    public static StringConfigItem stringItemEmptyThird = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 216), "");
    public static StringConfigItem stringItemEmptyFourth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 173), "");
    public static StringConfigItem stringItemEmptyFifth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 93), "");
    /**
     * Negative defaults such as -3 here and the two -1 items further down are passed unchanged;
     * nothing in this table clamps or checks ranges, so any meaning given to a negative value lies
     * with the item's readers.
     */
    public static IntConfigItem intItemMinusThree = new IntConfigItem(StringDecoder.decode(new byte[]{}, 156), -3);
    public static BooleanConfigItem booleanItemFalseSixth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 44), false);
    /**
     * FlagConfigItem is built with no arguments, and its constructor runs at this point in the
     * pass, after every item declared above it.
     */
    public static FlagConfigItem flagConfig = new FlagConfigItem();
    public static BooleanConfigItem booleanItemFalseSeventh =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 160), false);
    /**
     * First boolean item here with a true default; the boolean fields are otherwise mostly false,
     * so these true literals are the ones to check when looking for items that start out true.
     */
    public static BooleanConfigItem booleanItemTrue =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 45), true);
    public static StringConfigItem stringItemEmptySixth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 4), "");
    public static BooleanConfigItem booleanItemTrueAlt =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 162), true);
    public static BooleanConfigItem booleanItemTrueSecond =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 248), true);
    public static BooleanConfigItem booleanItemTrueThird =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 106), true);
    public static BooleanConfigItem booleanItemFalseEighth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 215), false);
    public static IntConfigItem intItemZeroTwentySixth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 169), 0);
    /**
     * A -1 default, repeated by intItemMinusOneAlt further down, which gets its key from
     * Decryptor.decrypt instead of StringDecoder.decode.
     */
    public static IntConfigItem intItemMinusOne = new IntConfigItem(StringDecoder.decode(new byte[]{}, 237), -1);
    public static BooleanConfigItem booleanItemFalseNinth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 57), false);
    public static StringConfigItem stringItemEmptySeventh = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 29), "");
    public static IntConfigItem intItemOneEighth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 98), 1);
    public static BooleanConfigItem booleanItemFalseTenth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 193), false);

    // String 配置项（无默认值）
    public static StringConfigItem stringItemNoDefault = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 125));
    /**
     * Follows the single-argument StringConfigItem declared just above; from here the int items go
     * back to the two-argument form of key plus default.
     */
    public static IntConfigItem intItemZeroTwentySeventh = new IntConfigItem(StringDecoder.decode(new byte[]{}, 252), 0);
    public static IntConfigItem intItemFive = new IntConfigItem(StringDecoder.decode(new byte[]{}, 25), 5);
    public static IntConfigItem intItemThree = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 131), 3);
    public static IntConfigItem intItemOneNinth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 190), 1);
    public static BooleanConfigItem booleanItemFalseEleventh =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 227), false);
    /**
     * 0.3f is a float literal, so the stored default is the nearest float, about 0.30000001, and
     * (double) 0.3f == 0.3 is false; the double item further down holds a different nearest value
     * for 0.3.
     */
    public static FloatConfigItem floatItemPointThree = new FloatConfigItem(Decryptor.decrypt(new byte[]{}, 219), 0.3f);
    /**
     * -1f is exactly representable as a float, so unlike 0.3f and 0.7f this default carries no
     * rounding.
     */
    public static FloatConfigItem floatItemMinusOne = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 174), -1f);
    /**
     * 0.7f rounds to the nearest float, about 0.69999999, slightly below 0.7, which matters if a
     * reader compares it with a threshold computed in double.
     */
    public static FloatConfigItem floatItemPointSeven = new FloatConfigItem(Decryptor.decrypt(new byte[]{}, 14), 0.7f);
    public static FloatConfigItem floatItemZero = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 145), 0.0f);
    public static BooleanConfigItem booleanItemFalseTwelfth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 135), false);
    public static BooleanConfigItem booleanItemTrueFourth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 159), true);
    public static IntConfigItem intItemOneTenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 136), 1);
    public static BooleanConfigItem booleanItemFalseThirteenth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 183), false);
    public static BooleanConfigItem booleanItemFalseFourteenth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 85), false);
    public static IntConfigItem intItemOneEleventh = new IntConfigItem(StringDecoder.decode(new byte[]{}, 131), 1);
    public static BooleanConfigItem booleanItemFalseFifteenth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 21), false);
    public static BooleanConfigItem booleanItemFalseSixteenth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 225), false);
    /**
     * 52428800 equals 50 × 1024 × 1024; the value would also fit in an int, whose maximum is
     * 2147483647, but the L suffix keeps it a long for LongConfigItem.
     */
    public static LongConfigItem longItemFiftyTwoMillion = new LongConfigItem(Decryptor.decrypt(new byte[]{}, 211), 52428800L);
    /**
     * The three-argument form: key, an empty-string default, and false; how that flag changes the
     * item is decided inside NullableStringConfigItem.
     */
    public static NullableStringConfigItem nullableStringItemEmpty =
            new NullableStringConfigItem(Decryptor.decrypt(new byte[]{}, 38), "", false);
    public static LongConfigItem longItemThousand = new LongConfigItem(StringDecoder.decode(new byte[]{}, 191), 1000L);
    public static BooleanConfigItem booleanItemFalseSeventeenth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 42), false);
    public static IntConfigItem intItemOneTwelfth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 209), 1);
    public static IntConfigItem intItemZeroTwentyEighth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 69), 0);
    public static BooleanConfigItem booleanItemFalseEighteenth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 64), false);
    public static BooleanConfigItem booleanItemFalseNineteenth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 19), false);
    public static IntConfigItem intItemOneThirteenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 195), 1);
    public static IntConfigItem intItemZeroTwentyNinth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 144), 0);
    /**
     * PlainConfigItem, another no-argument item, is built between two int items; its constructor
     * runs after every field above and before every field below.
     */
    public static PlainConfigItem plainItem = new PlainConfigItem();
    public static IntConfigItem intItemZeroThirtieth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 31), 0);

    // long 配置项（无默认值）
    public static LongConfigItem longItemNoDefault = new LongConfigItem(StringDecoder.decode(new byte[]{}, 234));
    /**
     * The long item declared just above gets only a key; this int item and intItemOneHundredAlt
     * further down both default to 100 but take their keys from different routines.
     */
    public static IntConfigItem intItemOneHundred = new IntConfigItem(StringDecoder.decode(new byte[]{}, 171), 100);
    /**
     * 1.0f is exactly representable, so this default, unlike 0.3f or 0.7f, compares equal to 1.0
     * in double.
     */
    public static FloatConfigItem floatItemOne = new FloatConfigItem(Decryptor.decrypt(new byte[]{}, 125), 1.0f);
    public static IntConfigItem intItemZeroThirtyFirst = new IntConfigItem(StringDecoder.decode(new byte[]{}, 145), 0);
    public static IntConfigItem intItemZeroThirtySecond = new IntConfigItem(StringDecoder.decode(new byte[]{}, 88), 0);
    public static IntConfigItem intItemOneHundredAlt = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 156), 100);
    public static IntConfigItem intItemZeroThirtyThird = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 90), 0);
    /**
     * A run of string items with empty-string defaults, each given its own key call; every one
     * gets a separate StringConfigItem instance even where defaults match.
     */
    public static StringConfigItem stringItemEmptyEighth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 4), "");
    public static StringConfigItem stringItemEmptyNinth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 0), "");
    public static StringConfigItem stringItemEmptyTenth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 216), "");
    public static BooleanConfigItem booleanItemFalseTwentieth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 82), false);
    public static BooleanConfigItem booleanItemFalseTwentyFirst =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 113), false);
    public static IntConfigItem intItemFiveAlt = new IntConfigItem(StringDecoder.decode(new byte[]{}, 131), 5);
    public static StringConfigItem stringItemEmptyEleventh = new StringConfigItem(StringDecoder.decode(new byte[]{}, 118), "");
    public static IntConfigItem intItemOneFourteenth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 108), 1);
    public static IntConfigItem intItemTwoThousandFiveHundred = new IntConfigItem(StringDecoder.decode(new byte[]{}, 190), 2500);
    public static IntConfigItem intItemTwoThousand = new IntConfigItem(StringDecoder.decode(new byte[]{}, 86), 2000);
    public static BooleanConfigItem booleanItemFalseTwentySecond =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 167), false);
    public static IntConfigItem intItemMinusOneAlt = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 106), -1);
    public static BooleanConfigItem booleanItemFalseTwentyThird =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 214), false);
    public static IntConfigItem intItemZeroThirtyFourth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 88), 0);
    public static StringConfigItem stringItemEmptyTwelfth = new StringConfigItem(StringDecoder.decode(new byte[]{}, 26), "");
    public static StringConfigItem stringItemEmptyThirteenth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 115), "");
    public static StringConfigItem stringItemEmptyFourteenth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 77), "");
    public static StringConfigItem stringItemEmptyFifteenth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 181), "");
    public static StringConfigItem stringItemEmptySixteenth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 231), "");
    /**
     * 1.0 is exact as a double, so this default and the float item defaulting to 1.0f represent
     * the same number.
     */
    public static DoubleConfigItem doubleItemOne =
            new DoubleConfigItem(Decryptor.decrypt(new byte[]{}, 70), 1.0);
    /**
     * 0.3 as a double is about 0.29999999999999999, a different value from the float 0.3f above,
     * so the two 0.3 defaults do not compare equal once widened to double.
     */
    public static DoubleConfigItem doubleItemPointThree =
            new DoubleConfigItem(Decryptor.decrypt(new byte[]{}, 46), 0.3);
    public static BooleanConfigItem booleanItemFalseTwentyFourth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 147), false);
    public static BooleanConfigItem booleanItemTrueFifth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 5), true);
    public static BooleanConfigItem booleanItemTrueSixth =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 179), true);
    public static BooleanConfigItem booleanItemFalseTwentyFifth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 77), false);
    public static BooleanConfigItem booleanItemTrueSeventh =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 155), true);
    public static BooleanConfigItem booleanItemFalseTwentySixth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 189), false);
    public static BooleanConfigItem booleanItemFalseTwentySeventh =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 221), false);
    public static IntConfigItem intItemZeroThirtyFifth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 254), 0);
    public static IntConfigItem intItemZeroThirtySixth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 246), 0);
    public static BooleanConfigItem booleanItemFalseTwentyEighth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 164), false);
    public static BooleanConfigItem booleanItemFalseTwentyNinth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 148), false);
    public static StringConfigItem stringItemEmptySeventeenth = new StringConfigItem(Decryptor.decrypt(new byte[]{}, 188), "");
    public static IntConfigItem intItemZeroThirtySeventh = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 79), 0);
    /**
     * A fourth list item, again handed its own empty ArrayList, declared well after the first
     * three so its constructor runs later in the pass.
     */
    public static StringListConfigItem stringListItemD =
            new StringListConfigItem(StringDecoder.decode(new byte[]{}, 35), new ArrayList<>(0));
    public static IntConfigItem intItemOneFifteenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 220), 1);
    public static IntConfigItem intItemZeroThirtyEighth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 161), 0);
    public static IntConfigItem intItemZeroThirtyNinth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 28), 0);
    public static IntConfigItem intItemOneSixteenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 99), 1);
    public static IntConfigItem intItemZeroFortieth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 55), 0);
    public static IntConfigItem intItemOneSeventeenth = new IntConfigItem(StringDecoder.decode(new byte[]{}, 128), 1);
    public static StringConfigItem stringItemEmptyEighteenth = new StringConfigItem(StringDecoder.decode(new byte[]{}, 47), "");
    public static StringConfigItem stringItemEmptyNineteenth = new StringConfigItem(StringDecoder.decode(new byte[]{}, 179), "");
    /**
     * StringKeyConfigItem takes only a key; the next field is the first of two BooleanConfigItem
     * fields built without a default.
     */
    public static StringKeyConfigItem stringKeyItem = new StringKeyConfigItem(Decryptor.decrypt(new byte[]{}, 180));

    // boolean 配置项（无默认值）
    public static BooleanConfigItem booleanItemNoDefault =
            new BooleanConfigItem(Decryptor.decrypt(new byte[]{}, 127));
    public static IntConfigItem intItemOneEighteenth = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 238), 1);
    /**
     * 30000 is the largest IntConfigItem default in this table, still well inside the int range.
     */
    public static IntConfigItem intItemThirtyThousand = new IntConfigItem(StringDecoder.decode(new byte[]{}, 152), 30000);
    public static LongConfigItem longItemZeroFourth = new LongConfigItem(Decryptor.decrypt(new byte[]{}, 83), 0L);
    /**
     * The second and last BooleanConfigItem built from a key alone; every other boolean field
     * passes an explicit true or false.
     */
    public static BooleanConfigItem booleanItemNoDefaultAlt =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 236));
    public static IntConfigItem intItemZeroFortyFirst = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 18), 0);
    public static IntConfigItem intItemZeroFortySecond = new IntConfigItem(StringDecoder.decode(new byte[]{}, 89), 0);
    /**
     * The long fields use 0L, 5L, 500L, 1000L and 52428800L as defaults, or none at all for the
     * one-argument item.
     */
    public static LongConfigItem longItemFiveHundred = new LongConfigItem(Decryptor.decrypt(new byte[]{}, 106), 500L);
    public static BooleanConfigItem booleanItemFalseThirtieth =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 95), false);
    public static BooleanConfigItem booleanItemFalseThirtyFirst =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 159), false);
    /**
     * A second NullableStringConfigItem with a null default; it gets its own instance and key
     * call, separate from the earlier null-default item.
     */
    public static NullableStringConfigItem nullableStringItemNullAlt =
            new NullableStringConfigItem(Decryptor.decrypt(new byte[]{}, 175), null);
    public static IntConfigItem intItemTwentyFour = new IntConfigItem(Decryptor.decrypt(new byte[]{}, 79), 24);
    /**
     * The last field, so its initializer runs last; init() has an empty body, and calling it only
     * forces class initialization, running every initializer down to this one, if that has not
     * already happened.
     */
    public static BooleanConfigItem booleanItemFalseThirtySecond =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 110), false);

    /**
     * 初始化所有配置项
     * 这个方法可以被调用来确保所有配置项都被正确加载
     */
    public static void init() {
        // 配置项已经通过静态字段初始化
    }
}
