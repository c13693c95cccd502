/*
 * Reads an identifier from a content provider by querying a fixed URI and taking a named column
 * from the first row. A null cursor, an empty result or any exception gives "". The cursor is
 * closed quietly in every case.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

public final class ProviderOaidFetcher {
    private Context mContext;

    public ProviderOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, 82));
            cursor = this.mContext.getContentResolver().query(parse, null, null, null, null);
            // Only the first row is read; any further rows are ignored.
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(Decryptor.decrypt2(new byte[]{}, 175)));
                new StringBuilder(StringDecoder.decode(new byte[]{}, 83)).append(str);
            }
        } catch (Exception unused) {
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return str;
    }
}
