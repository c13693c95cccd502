/*
 * Reads an identifier by calling a method on the content provider at a decoded URI and taking a
 * string from the returned Bundle. Above API 17 it goes through an acquired ContentProviderClient,
 * which it closes or releases itself. Otherwise it uses ContentResolver.call directly. Any
 * exception yields the initial empty value.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.support.text.StringDecoder;

import app.crypto2.Decryptor;

public final class OaidBundleClient {

  private Context mContext;

  public OaidBundleClient(Context context) {
    mContext = context;
  }

  public final String getOAID() {
    String oaid = "";
    try {
      Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 47));
      int i = Build.VERSION.SDK_INT;
      Bundle bundle;
      if (i > 17) {
        ContentProviderClient client = this.mContext.getContentResolver().acquireContentProviderClient(uri);
        // If no provider matches the URI, acquire returns null and this call throws, which the
        // outer catch turns into the empty result.
        bundle = client.call(StringDecoder.decode(new byte[]{}, 145), null, null);
        // close() is only available from API 24 on
        if (i >= 24) {
          client.close();
        } else {
          client.release();
        }
      } else {
        bundle = this.mContext.getContentResolver().call(uri, Decryptor.decrypt2(new byte[]{}, 228), null, null);
      }
      if (bundle != null) {
        // The status defaults to -1 when its key is absent, so only an explicit 0 accepts the
        // identifier.
        if (bundle.getInt(StringDecoder.decode(new byte[]{}, 113), -1) == 0) {
          oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 219));
        }
        String info = bundle.getString(Decryptor.decrypt2(new byte[]{}, 193));
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 213));
        sb.append(oaid);
        sb.append(Decryptor.decrypt2(new byte[]{}, 126));
        sb.append(info);
      }
    } catch (Exception e) {
    }
    return oaid;
  }
}
