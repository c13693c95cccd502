package app.prefs2;

import android.os.Parcelable;

import app.crypto2.Decryptor;

import com.secure.text.StringDecoder;

import java.io.Serializable;

public interface KeyValueStore {

    /**
     * 获取 int 值。
     *
     * @param key      键
     * @param def      默认值
     * @return         int
     */
    int getInt(String key, int def);

    /**
     * 获取 long 值。
     *
     * @param key      键
     * @param def      默认值
     * @return         long
     */
    long getLong(String key, long def);

    /**
     * 获取 float 值。
     *
     * @param key      键
     * @param def      默认值
     * @return         float
     */
    float getFloat(String key, float def);

    /**
     * 获取 double 值。
     *
     * @param key      键
     * @param def      默认值
     * @return         double
     */
    double getDouble(String key, double def);

    /**
     * 获取 String 值。
     *
     * @param key      键
     * @param def      默认值
     * @return         String
     */
    String getString(String key, String def);

    /**
     * 获取 boolean 值。
     *
     * @param key      键
     * @param def      默认值
     * @return         boolean
     */
    boolean getBoolean(String key, boolean def);

    /** 移除键对应的数据。 */
    void remove(String key);

    /** 清空全部数据。 */
    void clear2();

    // ===================== 写入能力 =====================

    /**
     * 写入 int。
     *
     * @param key   键
     * @param val   值
     */
    void putInt2(String key, int val);

    /**
     * 写入 long。
     *
     * @param key   键
     * @param val   值
     */
    void putLong2(String key, long val);

    /**
     * 写入 float。
     *
     * @param key   键
     * @param val   值
     */
    void putFloat2(String key, float val);

    /**
     * 写入 double。
     *
     * @param key   键
     * @param val   值
     */
    void putDouble(String key, double val);

    /**
     * 写入 String。
     *
     * @param key   键
     * @param val   值
     */
    void putString2(String key, String val);

    /**
     * 写入 boolean。
     *
     * @param key   键
     * @param val   值
     */
    void putBoolean2(String key, boolean val);

    /**
     * 写入字节数组。
     *
     * @param key         键
     * @param sourceBytes 字节数组
     */
    void putBytes(String key, byte[] sourceBytes);

    /**
     * 读取字节数组。
     *
     * @param key      键
     * @return         字节数组
     */
    byte[] getBytes(String key);

    /**
     * 写入可序列化对象。
     *
     * @param key   键
     * @param src   序列化对象
     */
    void putSerializable(String key, Serializable src);

    /**
     * 读取可序列化对象。
     *
     * @param key   键
     * @param out   目标类型
     * @param <T>   类型
     * @return      对象
     */
    <T extends Serializable> T getSerializable(String key, Class<T> out);

    /**
     * 写入 Parcelable。
     *
     * @param key    键
     * @param value  Parcelable 对象
     */
    void putParcelable(String key, Parcelable value);

    /**
     * 读取 Parcelable。
     *
     * @param key      键
     * @param clazz    目标类型
     * @param <T>      类型
     * @return         对象
     */
    <T extends Parcelable> T getParcelable(String key, Class<T> clazz);



    // ===================== 默认参数辅助方法 =====================
    /**
     * 带默认参数的调用辅助：掩码第 2 位置位时使用默认值；最后一个参数非空时抛出异常。
     */
    final class Defaults {

        public static int getInt(KeyValueStore s, String key, int dv, int field, Object method) {
            if (method != null) throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 140));
            if ((field & 2) != 0) dv = 0;
            return s.getInt(key, dv);
        }

        public static long getLong(KeyValueStore s, String key, long dv, int field, Object method) {
            if (method != null) throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 216));
            if ((field & 2) != 0) dv = 0L;
            return s.getLong(key, dv);
        }

        public static float getFloat(KeyValueStore s, String key, float dv, int field, Object method) {
            if (method != null) throw new UnsupportedOperationException(Decryptor.decrypt(new byte[]{}, 1));
            if ((field & 2) != 0) dv = 0f;
            return s.getFloat(key, dv);
        }
        public static double getDouble(KeyValueStore s, String key, double dv, int field, Object method) {
            if (method != null) throw new UnsupportedOperationException(Decryptor.decrypt(new byte[]{}, 9));
            if ((field & 2) != 0) dv = 0D;
            return s.getDouble(key, dv);
        }

        public static String getString(KeyValueStore s, String key, String dv, int field, Object method) {
            if (method != null) throw new UnsupportedOperationException(Decryptor.decrypt(new byte[]{}, 212));
            if ((field & 2) != 0) dv = "";
            return s.getString(key, dv);
        }

        public static boolean getBoolean(KeyValueStore s, String key, boolean dv, int field, Object method) {
            if (method != null) throw new UnsupportedOperationException(Decryptor.decrypt(new byte[]{}, 158));
            if ((field & 2) != 0) dv = false;
            return s.getBoolean(key, dv);
        }
    }
}
