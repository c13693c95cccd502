/*
 * A process-wide Handler that passes each Message it receives to every registered listener. The
 * holder class creates the single instance when it is first used, and getInstance returns that
 * instance. Add, remove, clear and count are synchronized on the dispatcher. Dispatch copies the
 * listener list before looping, so a listener may register or unregister during a callback.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.crypto2.Decryptor;

import java.util.Vector;

public class MessageDispatcher extends Handler {
    private Vector<MessageListener> listeners = new Vector<>();
    private static final String TAG = MessageDispatcher.class.getSimpleName();

    public interface MessageListener {
        void handleMsg(Message message);
    }

    public static class InstanceHolder {
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();

        private InstanceHolder() {
        }

        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }
    }

    private MessageDispatcher() {
        // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
        // posts the message.
        super(Looper.getMainLooper());
        Log.e(TAG, Decryptor.decrypt(new byte[]{}, 121));
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    // Notifies listeners in reverse registration order
    private void notifyListeners(Message msg) {
        Object[] itemArray = this.listeners.toArray();
        // For listeners registered as A, B, then C, C is called first, then B, then A.
        for (int i = itemArray.length - 1; i >= 0; i--) {
            ((MessageListener) itemArray[i]).handleMsg(msg);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With no listeners registered, the message is only logged and then dropped.
        if (getListenerCount() > 0) {
            notifyListeners(msg);
        } else {
            Log.e(TAG, Decryptor.decrypt(new byte[]{}, 141));
        }
    }

    public synchronized void removeListener(MessageListener ml) {
        this.listeners.removeElement(ml);
    }

    public synchronized void addListener(MessageListener listener) {
        // Rejects a null listener with a NullPointerException
        listener.getClass();
        // A listener that is already registered is ignored, so it receives each message once.
        if (!this.listeners.contains(listener)) {
            this.listeners.addElement(listener);
        }
    }

    public synchronized void clearListeners() {
        this.listeners.clear();
    }

    public synchronized int getListenerCount() {
        return this.listeners.size();
    }
}
