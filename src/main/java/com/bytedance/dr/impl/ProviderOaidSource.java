/*
 * Reads an identifier from a content provider, enabled only when PackageManager can resolve the
 * provider's authority. support rejects a null context and otherwise passes it as params[0] to
 * supportChecker. getOaid queries a provider Uri and reads one named column from the first row. It
 * returns a Result, or null when the query gives no cursor or anything throws.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.SupportChecker;
import com.bytedance.dr.OaidApi;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class ProviderOaidSource implements OaidApi {
    // Supported only when the content provider can be resolved.
    public final SupportChecker<Boolean> supportChecker = new SupportChecker<Boolean>() {
        @Override
        public Boolean check(Object... params) {
            try {
                // params[0] must be a Context; a missing or wrongly typed argument throws, is
                // swallowed, and yields false.
                Context context = (Context) params[0];
                PackageManager manager = context.getPackageManager();
                if (manager != null) {
                    // resolveContentProvider with flags 0 returns null when no installed provider
                    // holds that authority.
                    return manager.resolveContentProvider(StringDecoder.decode(new byte[]{}, 116), 0) != null;
                }
            } catch (final Throwable e) {
            }
            return false;
        }
    };

    @Override
    public String getName() {
        return Decryptor.decrypt2(new byte[]{}, 20);
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        return supportChecker.run((Object) context);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(Decryptor.decrypt2(new byte[]{}, 7));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A null selection is sent together with an empty selectionArgs array.
            cursor = contentResolver.query(uri, null, null, new String[]{}, null);
            if (cursor == null) {
                return null;
            }
            OaidApi.Result result = new OaidApi.Result();
            String oaid = null;
            if (!cursor.isClosed()) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 187));
                // A missing column (index -1) still returns a Result, with oaid left null.
                if (columnIndex >= 0) {
                    oaid = cursor.getString(columnIndex);
                }
            }
            result.oaid = oaid;
            return result;
        } catch (final Throwable e) {
            LoggerImpl.global().error(1, Decryptor.decrypt2(new byte[]{}, 136), e, new Object[0]);
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }
}
