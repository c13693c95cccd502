/*
 * Reads an identifier from a content provider query, enabled only when a system property equals an
 * expected value. support delegates to the static propertyChecker, which reads the property
 * through getSystemProperty and compares it with the expected constant. getOaid queries the Uri,
 * takes the named column of the first row, and always returns a non-null Result whose oaid may be
 * null.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.SupportChecker;
import com.bytedance.dr.OaidApi;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class PropertyOaidSource implements OaidApi {
    /**
     * Any Throwable from SystemProperties.get, including the API being unavailable, is swallowed
     * and defaultValue is returned instead.
     */
    public static String getSystemProperty(final String propName, final String defaultValue) {
        try {
            return SystemProperties.get(propName, defaultValue);
        } catch (final Throwable e) {
        }
        return defaultValue;
    }

    // Supported only when the system property holds the expected value.
    public static final SupportChecker<Boolean> propertyChecker = new SupportChecker<Boolean>() {
        @Override
        public Boolean check(Object... params) {
            String value = getSystemProperty(Decryptor.decrypt2(new byte[]{}, 202), Decryptor.decrypt2(new byte[]{}, 154));
            // equals is called on the expected constant, so a null property value gives false
            // rather than a NullPointerException.
            return Decryptor.decrypt2(new byte[]{}, 222).equals(value);
        }
    };

    @Override
    public boolean support(Context context) {
        return propertyChecker.run();
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 248);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        OaidApi.Result oaidResult = new OaidApi.Result();
        Uri uri = Uri.parse(Decryptor.decrypt2(new byte[]{}, 230));
        Cursor cursor = null;
        String oaid = null;
        if (uri != null) {
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // On a fresh cursor moveToNext lands on the first row; an empty or null cursor
                // leaves oaid null.
                if (cursor != null && cursor.moveToNext()) {
                    // If the column is missing, getColumnIndex gives -1, and any exception from
                    // getString is logged below, leaving oaid null.
                    oaid = cursor.getString(cursor.getColumnIndex(Decryptor.decrypt2(new byte[]{}, 72)));
                }
            } catch (final Exception e) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 83), e, new Object[0]);
            } finally {
                // The cursor is closed on every path, including when query threw and cursor is
                // still null.
                IoUtils.closeQuietly(cursor);
            }
        }
        oaidResult.oaid = oaid;
        return oaidResult;
    }
}
