package com.qq.e.base.v;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decrypt(new byte[]{}, 246);
    public static final String BUILD_TYPE = Decryptor.decrypt2(new byte[]{}, 31);
}
