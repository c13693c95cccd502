/*
 * Detects app updates by comparing installed and saved versions. getVersionCode reads versionCode
 * and versionName from PackageManager once and caches both in static fields. isUpdateNeeded
 * compares these with values in PrefsStore, and saveVersionInfo writes the current values back.
 * cachedVersionName is filled only as a side effect of getVersionCode, so both other methods call
 * it before using the name.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.s.j.StringDecoder;

import app.crypto2.Decryptor;
import app.util2.PrefsStore;

public class VersionUtil {

    private static final String encodedKey = StringDecoder.decode(new byte[]{}, 60);

    private static long cachedVersionCode = -1;
    private static String cachedVersionName = "";

    // 获取当前 versionCode
    public static long getVersionCode(Context context) {
        // -1 marks "not loaded". A failed lookup resets it to -1, so the next call tries again.
        if (cachedVersionCode == -1) {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                // From API 28, getLongVersionCode is used. Older releases only have the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    cachedVersionCode = info.getLongVersionCode();
                } else {
                    cachedVersionCode = info.versionCode;
                }
                cachedVersionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                cachedVersionCode = -1;
            }
        }
        return cachedVersionCode;
    }

    // 判断是否需要更新（本地未保存或与当前版本不一致）
    public static boolean isUpdateNeeded(Context context) {
        // If either stored key is missing, the answer is true without querying PackageManager.
        if (!PrefsStore.contains(Decryptor.decrypt2(new byte[]{}, 109), "") || !PrefsStore.contains(StringDecoder.decode(new byte[]{}, 226), "")) {
            return true;
        }
        long localVersionCode = getVersionCode(context);
        // -1 is returned when no code is stored, matching the sentinel getVersionCode returns on
        // failure.
        long savedVersionCode = PrefsStore.getLong(Decryptor.decrypt2(new byte[]{}, 167), "", -1);
        String savedVersionName = PrefsStore.getString(Decryptor.decrypt2(new byte[]{}, 237), "", "");
        // For example, installed code 12 against saved 11 gives true; equal codes with names "1.2"
        // and "1.1" also give true.
        return localVersionCode != savedVersionCode || !cachedVersionName.equals(savedVersionName);
    }

    // 保存当前版本信息
    public static void saveVersionInfo(Context context) {
        // Called first so that cachedVersionName is loaded before it is saved.
        long currentCode = getVersionCode(context);
        PrefsStore.saveLong(Decryptor.decrypt2(new byte[]{}, 112), "", currentCode);
        PrefsStore.saveString(Decryptor.decrypt2(new byte[]{}, 237), "", cachedVersionName);
    }

}
