/*
 * Keeps one boolean delivered over a Binder event-receiver callback. reportEvent ignores its
 * input. reportBundle logs every call, and only when the code is 0 and a bundle is present does it
 * read one boolean entry into booleanValue.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.aidl.IEventReceiver;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public class HonorBooleanCallback extends IEventReceiver.EventReceiverStub {
    /**
     * Volatile so a thread polling for the result sees the write made from the callback thread. It
     * stays false until a successful bundle arrives.
     */
    public volatile boolean booleanValue = false;

    @Override
    public void reportEvent(int code, long longValue, boolean boolValue, float floatValue, double doubleValue, String strValue) {
    }

    @Override
    public void reportBundle(int code, Bundle data) {
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 226) + code + StringDecoder.decode(new byte[]{}, 113) + data);
        if (code == 0 && data != null) {
            booleanValue = data.getBoolean(Decryptor.decrypt2(new byte[]{}, 35));
            LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 212) + booleanValue);
        }
    }

}
