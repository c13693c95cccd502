/*
 * Loads a class by name through reflection and invokes a named method on it with the context,
 * expecting a String. Any failure, including a missing class, a missing method or a non-String
 * result, returns "".
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

public final class ReflectOaidFetcher {
    private Context mContext;

    public ReflectOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            str = (String) ReflectUtils.callMethod(ReflectUtils.forName(Decryptor.decrypt2(new byte[]{}, 96)), Decryptor.decrypt2(new byte[]{}, 105), this.mContext);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 120)).append(str);
            return str;
        } catch (Exception unused) {
            return str;
        }
    }
}
