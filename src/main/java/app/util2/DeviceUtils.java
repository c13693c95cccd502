/*
 * Static helpers that report device facts: screen and window sizes, orientation, OS and SDK level,
 * notch geometry, hardware and telephony identifiers, and a chain of presence probes. No method
 * keeps state, so each call reads fresh from the platform. Lookup keys, service names and probe
 * targets are produced at call time by StringDecoder.decode and Decryptor.decrypt2. Many methods
 * catch failures and return an empty string, a (0, 0) pair, false or a decoded default instead of
 * throwing, so callers must treat those values as "unknown". getScreenSize picks one of the
 * private helpers getCurrentWindowSize or getRealScreenSize by API level.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.s.j.StringDecoder;

import app.crypto2.Decryptor;
import app.device.rom.checker.NotchHelper;
import device.brand.info.BrandInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Device utilities.
 */
public final class DeviceUtils {
    /**
     * Private constructor blocks instantiation, since every member is static.
     */
    private DeviceUtils() {}

    /**
     * Probes candidate directories in order and returns true at the first existing file. The path
     * is the directory string followed directly by the decoded file name with no separator added,
     * so each entry must carry its own trailing slash.
     */
    public static boolean hasSuBinary() {
        String[] paths = {};
        String suFileName = StringDecoder.decode(new byte[]{}, 163);
        for (int i = 0; i < 8; i++) {
            String path = paths[i];
            File file = new File(path + suFileName);
            if (file.exists()) return true;
        }
        return false;
    }

    /**
     * Same lookup as getSystemProperty with an empty-string default, so a failed reflective call
     * yields "".
     */
    public static String getProperty(String key) { return getSystemProperty(key, ""); }

    /**
     * Catching Throwable rather than only ClassNotFoundException also turns linkage and
     * initializer errors into false. Class.forName(String) initializes the class, so a found
     * class's static initializers run here.
     */
    public static boolean isClassExists(String className){
        try {
            Class.forName(className);
            return true;
        }catch (Throwable e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Finds a declared single-String method on android.os.Build by a decoded name, forces it
     * accessible and invokes it statically with key. Any failure, including a missing method or a
     * non-String result, leaves defaultValue as the result.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String result = defaultValue;
        try {
            Class clazz = Build.class;
            Method get = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 107), String.class);
            get.setAccessible(true);
            result = (String) get.invoke(null, key);
        } catch (Throwable ignored) {

        }
        return result;
    }

    /**
     * Chooses the measurement by API level. From 30 it uses the current window bounds, and from 21
     * to 29 the real display size. Below 21 neither helper runs, so the -1 sentinels remain and
     * resource DisplayMetrics are used. The helpers report failure as (0, 0), which passes the -1
     * check and is returned as is.
     */
    public static IntPair getScreenSize(Context context) {
        if (context == null)
            return new IntPair(0, 0);
        int handleWidth = -1;
        int handleHeight = -1;
        if (Build.VERSION.SDK_INT >= 30) {
            IntPair intPair = getCurrentWindowSize(context);
            handleWidth = intPair.getFirst();
            handleHeight = intPair.getSecond();
        } else if (Build.VERSION.SDK_INT >= 21) {
            IntPair intPair = getRealScreenSize(context);
            handleWidth = intPair.getFirst();
            handleHeight = intPair.getSecond();
        }

        if (handleWidth == -1 || handleHeight == -1) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            return new IntPair(screenWidth, screenHeight);
        } else {
            return new IntPair(handleWidth, handleHeight);
        }
    }

    public static String getOsVersion() { return Build.VERSION.RELEASE; }

    /**
     * Any exception, such as a null context, yields false, so an undetermined orientation is
     * reported as not landscape.
     */
    public static boolean isLandscape(Context context) {
        try {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getSdkInt() { return Build.VERSION.SDK_INT; }

    public static String getSdkIntString() { return String.valueOf(Build.VERSION.SDK_INT); }

    /**
     * Gives the same text as getSdkIntString, for example SDK 33 becomes "33".
     */
    public static String getSdkVersionString() {
        return "" + getSdkInt();
    }

    /**
     * Runs its probes in a fixed order and stops at the first hit. Most probes check that a class
     * with a decoded name can be loaded. One instead treats a non-empty AppUtils.getMetaData value
     * under a decoded key as a hit. Later probes run only while every earlier one returned false.
     * hasSuBinary is not part of this chain.
     */
    public static boolean isRooted(Context context) {
        boolean isRooted = false;
        isRooted = isClassExists(StringDecoder.decode(new byte[]{}, 53));
        if (!isRooted){
            isRooted = isClassExists(Decryptor.decrypt2(new byte[]{}, 146));
        }
        if (!isRooted){
            String value = AppUtils.getMetaData(context, Decryptor.decrypt2(new byte[]{}, 71));
            isRooted = !TextUtils.isEmpty(value);
        }
        if (!isRooted){
            isRooted = isClassExists(Decryptor.decrypt2(new byte[]{}, 3));
        }
        if (!isRooted){
            isRooted = isClassExists(Decryptor.decrypt2(new byte[]{}, 73));
        }
        if (!isRooted){
            isRooted = isClassExists(Decryptor.decrypt2(new byte[]{}, 132));
        }
        if (!isRooted){
            isRooted = isClassExists(StringDecoder.decode(new byte[]{}, 7));
        }
        if (!isRooted){
            isRooted = isClassExists(Decryptor.decrypt2(new byte[]{}, 229));
        }
        if (!isRooted){
            isRooted = isClassExists(Decryptor.decrypt2(new byte[]{}, 108));
        }
        return isRooted;
    }

    public static boolean hasNotch(Activity activity) {
        return NotchHelper.hasNotch(activity);
    }

    /**
     * Delegates to NotchHelper.getSafeArea, so the returned Rect and its null behaviour are
     * whatever that helper gives.
     */
    public static Rect getNotchRect(Activity activity) {
        return NotchHelper.getSafeArea(activity);
    }

    /**
     * Joins the BrandInfo version name, a decoded separator and the property value. A null part
     * appears as the text "null" rather than failing.
     */
    public static String getDeviceModel() {
        BrandInfo info = BrandInfo.createForBrand();
        String versionName = info.getVersionName();
        String propertyValue = info.getPropertyValue();
        return versionName+""+StringDecoder.decode(new byte[]{}, 184)+propertyValue;
    }

    /**
     * Reads a Settings.Secure value by a decoded key. A null context throws here, since nothing is
     * caught.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(),
                StringDecoder.decode(new byte[]{}, 186));
        return androidID;
    }
    /**
     * Only the first interface whose name matches a decoded name, ignoring case, is used, because
     * every path inside the loop returns. That interface's bytes are formatted one at a time with
     * a decoded format string, and one trailing ':' is trimmed. A matching interface without a
     * hardware address gives "". No match, or an exception such as an empty address hitting
     * charAt(-1), gives the decoded default.
     */
    public static String getWlanMacAddress(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase(Decryptor.decrypt2(new byte[]{}, 17))) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder macAddress = new StringBuilder();
                for (Byte b : macBytes) {
                    macAddress.append(String.format(Decryptor.decrypt2(new byte[]{}, 13), b));
                }

                if (macAddress.charAt(macAddress.length() - 1) == ':') {
                    return macAddress.substring(0, macAddress.length() - 1);
                } else {
                    return macAddress.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Decryptor.decrypt2(new byte[]{}, 54);
    }

    /**
     * Renders the hardware address of the interface that owns getLocalInetAddress's result as
     * uppercase, colon-separated hex pairs. For example, bytes 0x0A and 0xFF become "0A:FF". Any
     * exception, including a null address or missing hardware address, keeps the decoded default.
     */
    public static String getMacAddress(){
        String strMacAddr = Decryptor.decrypt2(new byte[]{}, 253);
        try {
            InetAddress ip = getLocalInetAddress();
            byte[] macBytes = NetworkInterface.getByInetAddress(ip).getHardwareAddress();
            StringBuilder macAddress = new StringBuilder();
            for (int t = 0; t < macBytes.length; t++) {
                if(t != 0) macAddress.append(':');
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" instead of
                // "ffffffff". The next line pads single digits, turning "a" into "0a".
                String macs = Integer.toHexString(macBytes[t] & 0xFF);
                if (macs.length() == 1) macs = '0' + macs;
                macAddress.append(macs);
            }
            strMacAddr = macAddress.toString().toUpperCase();
        } catch (Exception e) {
        }
        return strMacAddr;
    }

    /**
     * Returns the first address that is not loopback and whose text lacks a decoded substring. ip
     * is reset to null after each rejection, so an interface that offers no match leaves null and
     * the outer loop moves on. It returns null when nothing qualifies or a SocketException occurs.
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(Decryptor.decrypt2(new byte[]{}, 6)))
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Returns one of two decoded labels chosen by AppUtils.isLargeScreen.
     */
    public static String getDeviceType(Context context) {
        boolean largeScreen = AppUtils.isLargeScreen(context);
        if (largeScreen) {
            return Decryptor.decrypt2(new byte[]{}, 33);
        } else {
            return Decryptor.decrypt2(new byte[]{}, 177);
        }
    }

    /**
     * For an Activity, this measures the decor view's visible display frame, the window area not
     * covered by system decorations, and returns its width and height. The second value is the
     * frame height. Other contexts use default display metrics through a WindowManager found by a
     * decoded service name. A null manager gives (0, 0).
     */
    public static IntPair getWindowSize(Context context) {
        IntPair intPair = new IntPair(0, 0);
        if (context instanceof Activity) {
            Rect outBounds = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outBounds);
            int result = outBounds.width();
            int statusbarHeight = outBounds.height();
            intPair = new IntPair(result, statusbarHeight);
        } else {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Decryptor.decrypt2(new byte[]{}, 152));
            if (wm != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                intPair = new IntPair(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
        }
        return intPair;
    }

    /**
     * Reads only on API 28 or lower when the decoded permission is granted; otherwise it returns
     * "". Below API 26 the result is getDeviceId or "". An exception is swallowed and keeps
     * whatever value was assigned before it.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceID = "";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(context,
                Decryptor.decrypt2(new byte[]{}, 157))
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, 62));
                deviceID = telephonyManager.getDeviceId() != null ? telephonyManager.getDeviceId() : "";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (telephonyManager.getDeviceId() != null) {
                        deviceID = telephonyManager.getDeviceId();
                    }
                } else {
                    // On API 26 to 28 this replaces the earlier value with getImei, or getMeid
                    // when getImei is null, so the result can be null.
                    deviceID = telephonyManager.getImei() != null ? telephonyManager.getImei() : telephonyManager.getMeid();
                }
            } catch (Exception e) {
            }
        }
        return deviceID;
    }

    /**
     * Uses the same API and permission gate as getDeviceId. It returns the subscriber ID or "",
     * and any exception is printed to standard output before "" is returned.
     */
    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(context,
                Decryptor.decrypt2(new byte[]{}, 30))
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, 138));
                String subId = telephonyManager.getSubscriberId() != null ? telephonyManager.getSubscriberId() : "";
                return subId;
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
        return "";
    }

    /**
     * Uses the same gate as getDeviceId. Below API 26 the list has at most one entry. From 26 it
     * tries slots 0 and 1 and adds each slot's IMEI, or its MEID when the IMEI is null, so entries
     * may be null. An exception partway keeps the entries added so far.
     */
    @SuppressLint("HardwareIds")
    public static ArrayList<String> getImeiList(Context context) {
        ArrayList<String> deviceIds = new ArrayList<String>();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, 247))
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{-16, -104, -11, -106, -5}, 188));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (telephonyManager.getDeviceId() != null) {
                        deviceIds.add(telephonyManager.getDeviceId());
                    }
                } else {
                    for (int i = 0; i < 2; i++) {
                        deviceIds.add(telephonyManager.getImei(i) != null ? telephonyManager.getImei(i) : telephonyManager.getMeid(i));
                    }
                }
            } catch (Exception e) {
            }
        }
        return deviceIds;
    }

    /**
     * Returns the default display's full real size, including areas used by system bars. A null
     * context or manager gives (0, 0).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static IntPair getRealScreenSize(Context context) {
        if (context == null)
            return new IntPair(0, 0);
        WindowManager wm = (WindowManager) context
                .getSystemService(Decryptor.decrypt2(new byte[]{}, 98));
        if (wm != null) {
            Point size = new Point();
            wm.getDefaultDisplay().getRealSize(size);
            return new IntPair(size.x, size.y);
        } else {
            return new IntPair(0, 0);
        }
    }

    /**
     * Returns the bounds of the current window metrics. A null context or manager gives (0, 0).
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static IntPair getCurrentWindowSize(Context context) {
        if (context == null)
            return new IntPair(0, 0);
        WindowManager wm = (WindowManager) context
                .getSystemService(Decryptor.decrypt2(new byte[]{}, 22));
        if (wm != null) {
            Rect rect = wm.getCurrentWindowMetrics().getBounds();
            return new IntPair(rect.width(), rect.height());
        } else {
            return new IntPair(0, 0);
        }
    }
}
