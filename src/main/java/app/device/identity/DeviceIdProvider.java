/*
 * Produces a device id that is kept in MMKV storage and mirrored in a static field. getDeviceId
 * loads the stored value, and only when it is empty reads the IMEI or MEID through getImeiGated,
 * saves the result and loads again. The read yields an empty string on API 29 and above, with a
 * null context, or when the permission is not granted. In those cases an empty id is stored, and
 * the read is attempted again on every call.
 */
package app.device.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.s.j.StringDecoder;

import app.common.kit.base.core.context.AppContextHolder;
import app.user.session.UserSession;
import app.crypto2.Decryptor;

public final class DeviceIdProvider {

    private static String cachedDeviceId = "";
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    private DeviceIdProvider() {
    }

    // From Android 10 (API 29) on the IMEI can no longer be read by ordinary apps.
    private final String getImeiGated(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            String message = Decryptor.decrypt2(new byte[0], 177);

            UserSession.INSTANCE.getConfig().logMessage(message);

            return "";
        }
        if (context == null) {
            return "";
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is held; any
        // other value means denied.
        if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(StringDecoder.decode(new byte[0], 25)) != 0) {
            String deniedMessage = StringDecoder.decode(new byte[0], 148);

            UserSession.INSTANCE.getConfig().logMessage(deniedMessage);

            return "";
        }
        return readImei(context);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private final String readImei(Context context) {
        if (context == null) {
            return "";
        }
        try {
            Object systemService = context.getSystemService(Decryptor.decrypt2(new byte[0], 250));
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[0], 40));
            }
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            // getImei exists from API 26; older versions use getDeviceId. An empty result falls
            // back to getMeid.
            String imei = Build.VERSION.SDK_INT >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
            return telephonyManager.getMeid();
        } catch (Exception e) {
            UserSession.INSTANCE.getConfig().logError(e.getMessage());
            return "";
        } catch (Error error) {
            UserSession.INSTANCE.getConfig().logError(error.getMessage());
            return "";
        }
    }

    private final void saveDeviceId(String deviceId) {
        UserSession.INSTANCE.getMmkv().putString(Decryptor.decrypt2(new byte[0], 214), deviceId);
        cachedDeviceId = deviceId;
    }

    private final String loadDeviceId() {
        String string = UserSession.INSTANCE.getMmkv().getString(StringDecoder.decode(new byte[0], 175), "");
        if (string == null) {
            string = "";
        }
        cachedDeviceId = string;
        return string;
    }

    public final String getDeviceId() {
        // An empty stored value means nothing has been saved yet, or the last attempt produced
        // nothing.
        if (loadDeviceId().length() == 0) {
            String imeiGated = getImeiGated(AppContextHolder.INSTANCE.getApplication());
            // Guards against a null return; getImeiGated passes through whatever readImei gives,
            // including a null MEID.
            if (imeiGated == null) {
                imeiGated = "";
            }
            saveDeviceId(imeiGated);
        }
        // Returns what storage now holds rather than the local value, and refreshes cachedDeviceId
        // as it does so.
        return loadDeviceId();
    }
}
