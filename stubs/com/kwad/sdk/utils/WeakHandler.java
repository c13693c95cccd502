// Stand-in for the Kuaishou ad SDK's main-thread handler that holds its target weakly (outside code).
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler extends Handler {
    public interface MessageHandler {
        void handleMsg(Message message);
    }

    private final WeakReference<MessageHandler> target;

    public WeakHandler(MessageHandler handler) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message message) {
        MessageHandler handler = target.get();
        if (handler != null) {
            handler.handleMsg(message);
        }
    }
}
