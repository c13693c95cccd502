/*
 * Keeps one string delivered over a Binder event-receiver callback. reportEvent ignores its input.
 * reportBundle logs every call, and only a code of 0 with a non-null bundle updates stringValue.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.aidl.IEventReceiver;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public class HonorStringCallback extends IEventReceiver.EventReceiverStub {
    /**
     * Volatile so a thread waiting on the callback sees the latest write. It starts as an empty
     * string.
     */
    public volatile String stringValue = "";

    @Override
    public void reportEvent(int code, long longValue, boolean boolValue, float floatValue, double doubleValue, String strValue) {
    }

    @Override
    public void reportBundle(int code, Bundle data) {
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 68) + code + StringDecoder.decode(new byte[]{}, 30) + data);
        // If the bundle lacks the key, Bundle.getString returns null, so stringValue can become
        // null rather than staying empty.
        if (code == 0 && data != null) {
            stringValue = data.getString(Decryptor.decrypt2(new byte[]{}, 25));
            LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 25) + stringValue);
        }
    }
}
