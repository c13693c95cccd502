/*
 * Writes LogInfo records to Android logcat, choosing the Log method from each record's numeric
 * level. The constructor builds one level-1 record from the AppLogContext's appId and
 * instanceName, stamped with the current thread's name, and passes it through onLog like any other
 * record.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.security.strings.StringDecoder;

import app.crypto2.Decryptor;

public class LogcatProcessor implements ILogProcessor {
    public LogcatProcessor(AppLogContext config) {
        // No case in onLog matches level 1, so this record is written with Log.d.
        onLog(
                LogInfo.builder()
                        .appId(config.appId)
                        .level(1)
                        .thread(Thread.currentThread().getName())
                        .message(StringBuilderUtil.create(StringDecoder.decode(new byte[]{}, 197)).append(config.instanceName).toString())
                        .build());
    }

    @Override
    public void onLog(LogInfo info) {
        // Level 2 goes to Log.i, and 3 to Log.w with the throwable. Levels 4 and 5 share Log.e
        // with the throwable. Every other level goes to Log.d without the throwable.
        switch (info.getLevel()) {
            case 2:
                Log.i(StringDecoder.decode(new byte[]{}, 86), info.toLiteString());
                return;
            default:
                Log.d(Decryptor.decrypt2(new byte[]{}, 181), info.toLiteString());
                return;
            case 3:
                Log.w(StringDecoder.decode(new byte[]{}, 139), info.toLiteString(), info.getThrowable());
                return;
            case 4:
            case 5:
                Log.e(Decryptor.decrypt2(new byte[]{}, 203), info.toLiteString(), info.getThrowable());
                return;
        }
    }
}
