package com.wellevio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velraria.info.DeviceInfo;
import com.s.j.StringDecoder;

import java.util.HashMap;

import app.util2.LogUtils;
import app.util2.ProcessUtil;
import stats.bridge.AnalyticsManager;
import app.bridge.core.MessageSink;
import app.push.client.api.channel.service.ResourceIds;
import app.crypto2.Decryptor;

/**
 * Initializes the push manager and reports received push messages to analytics.
 */
public class PushInitializer {

    private final String TAG = Decryptor.decrypt2(new byte[]{}, 28);

    /**
     * Configures and initializes the push manager.
     */
    private void initSuperPush(Context context) {
        // Only init in main process
        if (!ProcessUtil.isMainProcess(context)) {
            return;
        }
        boolean pushEnabled = DeviceInfo.getStoredFlag() == 1;
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 44) + pushEnabled);
        
        ResourceIds.companion.getManager().setPushEnabled(pushEnabled);

        ResourceIds.companion.getManager().setMessageSink(new MessageSink() {
            @Override
            public void write(@NonNull String type, @NonNull String msg) {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 50) + type + StringDecoder.decode(new byte[]{}, 48) + msg);
                HashMap<String, String> data = new HashMap<>();
                data.put(StringDecoder.decode(new byte[]{}, 185), type);
                data.put(Decryptor.decrypt2(new byte[]{}, 190), msg);
                if (!msg.startsWith(Decryptor.decrypt2(new byte[]{}, 113))) {
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 236), Decryptor.decrypt2(new byte[]{}, 149));
                    AnalyticsManager.getInstance().event(context, StringDecoder.decode(new byte[]{}, 44), data);
                } else {
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 175));
                    AnalyticsManager.getInstance().event(context, Decryptor.decrypt2(new byte[]{}, 105), data);
                }
            }
        });
        ResourceIds.companion.getManager().init(context);
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 104), Decryptor.decrypt2(new byte[]{}, 188));
    }

    /**
     * Main initialization method.
     */
    public void init(Context context) {
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 190));
        
        // Init push
        initSuperPush(context);
    }

    /**
     * Re-attaches the push manager to the given context.
     */
    public void reInit(Context context) {
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 89));
        ResourceIds.companion.getManager().attach(context);
    }
}
