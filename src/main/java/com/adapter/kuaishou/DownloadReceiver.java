/*
 * Receives a broadcast carrying a download key in an extra whose name comes from
 * Decryptor.decrypt, looks the file up through DownloadNotifier, hands an existing file's path to
 * VideoManager, then cancels that key's notification.
 */
package com.adapter.kuaishou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import app.crypto2.Decryptor;
import app.download.notification.DownloadNotifier;
import app.download.params.VideoManager;

/** Click on a download notification: opens the file downloaded under the notification's key and clears it. */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String key = intent.getStringExtra(Decryptor.decrypt(new byte[]{}, 83));
        if (key == null) {
            return;
        }
        DownloadNotifier notifier = DownloadNotifier.getInstance(context.getApplicationContext());
        File file = notifier.getFile(key);
        // A missing or deleted file leaves the notification shown.
        if (file != null && file.exists()) {
            VideoManager.getInstance().initialize(context, file.getPath());
            notifier.cancelByKey(key);
        }
    }
}
