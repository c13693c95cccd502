/*
 * Implements the crash SDK's ICrashClient hooks. onAddCrashStats and onCrashRestarting only write
 * through LogUtils. onBeforeUploadLog hands the log file back unchanged, onLogGenerated also
 * forwards the thread name to UmengTracker, and onClientProcessLogGenerated does nothing. The main
 * work is in onGetCallbackInfo. It loads a class by name, reads three static fields from it (a
 * string list, a UMCrashCallback and a Context), and answers one of three keys from them. The
 * class keeps no fields, so every value is read fresh on each request.
 */
package app.crash2;

import android.content.Context;
import android.util.Log;

import com.ads.adapter.UmengTracker;
import com.strings.codec.StringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.crypto2.Decryptor;
import app.util2.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashClientImpl implements ICrashClient {

    @Override
    public void onAddCrashStats(String name, int currentCrashCount, int totalCrashCount) {
        // Logs the crash name together with the current and total crash counts.
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 164), Decryptor.decrypt2(new byte[]{}, 204) + name + Decryptor.decrypt2(new byte[]{}, 233) + currentCrashCount + StringDecoder.decode(new byte[]{}, 65) + totalCrashCount);
    }

    @Override
    public File onBeforeUploadLog(File logPath) {
        // Returns the given file as is; nothing is copied or edited before the SDK uses it.
        return logPath;
    }

    // 通过反射读取崩溃SDK内部的字段，按key返回对应的回调信息
    @Override
    public String onGetCallbackInfo(String key, boolean isIpv6) {
        try {
            // get(null) reads these as static fields, and setAccessible allows the read even when
            // a field is not public.
            Class<?> clazz = Class.forName(Decryptor.decrypt2(new byte[]{}, 208));
            Field declaredField = clazz.getDeclaredField(Decryptor.decrypt2(new byte[]{}, 206));
            declaredField.setAccessible(true);
            ArrayList<String> extras = (ArrayList<String>) declaredField.get(null);
            Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, 241));
            field.setAccessible(true);
            UMCrashCallback umCrashCallback = (UMCrashCallback) field.get(null);
            Field onCrashCallback = clazz.getDeclaredField(Decryptor.decrypt2(new byte[]{}, 50));
            onCrashCallback.setAccessible(true);
            Context context = (Context) onCrashCallback.get(null);
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 41), Decryptor.decrypt2(new byte[]{}, 140) + extras.size() + Decryptor.decrypt2(new byte[]{}, 87) + umCrashCallback + StringDecoder.decode(new byte[]{}, 158) + context);
            if (Decryptor.decrypt2(new byte[]{}, 150).equals(key)) {
                String string;
                try {
                    // An absent or empty list answers null instead of an empty JSON array.
                    if (extras == null || extras.size() <= 0) {
                        return null;
                    }
                    JSONObject jsonObject = new JSONObject();
                    // The result always holds a numeric 0 field, a fixed string field and an
                    // array; e.g. a list ["a", null, "b"] yields two array objects, since null
                    // entries are skipped.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 244), 0);
                    jsonObject.put(Decryptor.decrypt2(new byte[]{}, 64), Decryptor.decrypt2(new byte[]{}, 98));
                    JSONArray extra = new JSONArray();
                    for (int i = 0; i < extras.size(); i++) {
                        String s = extras.get(i);
                        if (s != null) {
                            JSONObject info = new JSONObject();
                            info.put(StringDecoder.decode(new byte[]{}, 100), s);
                            extra.put(info);
                        }
                    }
                    jsonObject.put(Decryptor.decrypt2(new byte[]{}, 22), extra);
                    string = jsonObject.toString();
                } catch (Throwable e) {
                    return null;
                }
                // Logging failures are swallowed so they cannot stop the built string from being
                // returned.
                try {
                    Log.i(StringDecoder.decode(new byte[]{}, 50), Decryptor.decrypt2(new byte[]{}, 64) + string);
                } catch (Throwable e) {

                }
                return string;
            }
            if (Decryptor.decrypt2(new byte[]{}, 168).equals(key)) {
                // Calls a static method of the same class with the Context read above and returns
                // its String result; a non-String result throws ClassCastException, which the
                // outer handler turns into null.
                Method method = clazz.getDeclaredMethod(Decryptor.decrypt2(new byte[]{}, 206), Context.class);
                method.setAccessible(true);
                Object invoke = method.invoke(null, context);
                String str = (String) invoke;
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 138), Decryptor.decrypt2(new byte[]{}, 233) + str);

                return str;
            } else if (Decryptor.decrypt2(new byte[]{}, 246).equals(key)) {
                // No registered callback, or a callback that returns null, answers null.
                if (umCrashCallback != null) {
                    String info = umCrashCallback.onCallback();
                    if (info == null) {
                        return null;
                    }
                    // Length is measured on the trimmed text in default-charset bytes, but the
                    // untrimmed text is passed on: e.g. a 300-byte message goes through
                    // UMCrashUtils.splitByByte with limit 256, while a 200-byte one is returned
                    // unchanged.
                    return info.trim().getBytes().length > 256 ? UMCrashUtils.splitByByte(info, 256) : info;
                }
                return null;
            }
        } catch (Throwable e) {
            // Any reflection, cast or invocation failure is printed and logged, then falls through
            // to the same null answer as an unmatched key.
            e.printStackTrace();
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 155) + e);
        }
        // Reached for a key matching none of the three strings, or after a caught failure.
        return null;
    }

    @Override
    public void onCrashRestarting(boolean newVmCrashExit) {
        // Only logs the flag; nothing else reacts to the restart here.
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 233) + newVmCrashExit);
    }

    @Override
    public void onLogGenerated(File logFile, String threadName) {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 2), Decryptor.decrypt2(new byte[]{}, 182) + threadName + StringDecoder.decode(new byte[]{}, 249)+ logFile.toString());
        // Only the thread name, not the log file, is reported to UmengTracker.
        UmengTracker.reportDebugMessage(threadName);
    }

    /**
     * Logs generated in other processes are ignored.
     */
    @Override
    public void onClientProcessLogGenerated(String processName, File logFile, String threadName) {

    }
}
