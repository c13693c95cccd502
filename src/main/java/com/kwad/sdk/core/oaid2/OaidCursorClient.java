/*
 * Reads an identifier from the first row of a cursor queried from the content provider at a
 * decoded URI, passing one decoded selection argument. readIdFromCursor pulls the value from one
 * named column, and getOAID closes the cursor in every case. A failure anywhere leaves the empty
 * default.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.support.text.StringDecoder;

import app.crypto2.Decryptor;

public final class OaidCursorClient {

  private Context mContext;

  public OaidCursorClient(Context context) {
    mContext = context;
  }

  /**
   * A null or closed cursor gives the empty default, and the id column is read only when
   * getColumnIndex finds it (index 0 or more).
   */
  private static String readIdFromCursor(Cursor cursor) {
    String oaid = "";
    if (cursor != null && !cursor.isClosed()) {
      // The result of moveToFirst is not checked, so an empty cursor makes getString throw, and
      // getOAID catches that.
      cursor.moveToFirst();
      int columnIndex = cursor.getColumnIndex(Decryptor.decrypt2(new byte[]{}, 194));
      if (columnIndex >= 0) {
        oaid = cursor.getString(columnIndex);
      }
      int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 114));
      if (columnIndex2 > 0) {
        cursor.getInt(columnIndex2);
      }
      int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 99));
      if (columnIndex3 > 0) {
        cursor.getLong(columnIndex3);
      }
    }
    return oaid;
  }

  public final String getOAID() {
    String oaid = "";
    try {
      Cursor cursor = null;
      try {
        Uri uri = Uri.parse(Decryptor.decrypt2(new byte[]{}, 84));
        cursor = this.mContext.getContentResolver().query(uri, null, null, new String[]{StringDecoder.decode(new byte[]{}, 184)}, null);
        oaid = readIdFromCursor(cursor);
        new StringBuilder(StringDecoder.decode(new byte[]{}, 88)).append(oaid);
      } catch (Throwable th) {
        th.printStackTrace();
      } finally {
        // closeQuietly runs in finally, including when query returned null or readIdFromCursor
        // threw.
        IoUtils.closeQuietly(cursor);
      }
    } catch (Exception e) {
    }
    return oaid;
  }
}
