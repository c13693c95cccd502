/*
 * Holds shared configuration values: directory and asset path names, timing limits, a content
 * type, a server address, an activity name and two provider authorities. The string values are
 * produced at class initialization by StringDecoder.decode or Decryptor.decrypt, so they exist
 * once the class is first touched; the four directory fields are not final and can be reassigned
 * at runtime.
 */
package com.bytedance.pangle;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public class ZeusConstants {

    public static String INTERNAL_PLUGIN_DIR = StringDecoder.decode(new byte[]{}, 240);

    public static String DOWNLOAD_DIR = StringDecoder.decode(new byte[]{}, 155);

    public static String PLUGIN_DIR = StringDecoder.decode(new byte[]{}, 41);

    public static String INTERNAL_PLUGIN_ASSETS_PATH = StringDecoder.decode(new byte[]{}, 169);

    /**
     * Built by upper-casing the decrypted part and appending a decoded suffix.
     */
    public static final String METE_DATA_PREFIX = Decryptor.decrypt(new byte[]{}, 64).toUpperCase() + StringDecoder.decode(new byte[]{}, 203);

    public static final String sdkId = Decryptor.decrypt(new byte[]{}, 105);

    /**
     * 300000 equals 5 × 60 × 1000.
     */
    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 300000L;

    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5000L;

    public static final long AUTO_DOWNLOAD_INTERVAL = 1800L;

    /**
     * 86400000 equals 24 × 60 × 60 × 1000, and 259200000 below is three times that.
     */
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 86400000L;

    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 259200000L;

    public static final String CONTENT_TYPE = StringDecoder.decode(new byte[]{}, 90);

    public static final String PLUGIN_CONFIG_SERVER_URL = Decryptor.decrypt(new byte[]{}, 152);

    public static final String TARGET_ACTIVITY = Decryptor.decrypt(new byte[]{}, 96);

    public static final String SERVER_MANAGER_AUTHORITY = Decryptor.decrypt(new byte[]{}, 205);

    public static final String PROVIDER_MANAGER_AUTHORITY = Decryptor.decrypt(new byte[]{}, 197);

    /**
     * 33554432 equals 32 × 1024 × 1024.
     */
    public static final int MAX_SIZE = 33554432;

}
