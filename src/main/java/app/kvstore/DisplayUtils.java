/*
 * Static helpers that read the default display's size, density and system bar dimensions, and
 * convert lengths between pixels, dp and sp. Every conversion reads the current density or font
 * scale from the context's resources, then rounds by adding 0.5 and truncating. The bar checks
 * combine resource lookups with reflective calls, and they fall back to a plain value when a
 * lookup fails.
 */
package app.kvstore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.codec.strings.StringDecoder;
import app.crypto2.Decryptor;

public class DisplayUtils {
    /**
     * Throws so that the class cannot be instantiated, even through reflection.
     */
    private DisplayUtils() {
        throw new UnsupportedOperationException(Decryptor.decrypt2(new byte[]{}, 173));
    }

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns its pixel
     * height.
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Decryptor.decrypt2(new byte[]{}, 92));
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // A lookup that finds nothing returns 0, so the guard below keeps hasNav false in that
        // case.
        int resourceId = res.getIdentifier(Decryptor.decrypt2(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 135), Decryptor.decrypt2(new byte[]{}, 224));
        boolean hasNav = false;
        if (resourceId > 0) {
            hasNav = res.getBoolean(resourceId);
        }
        // A value read by reflection can override the resource result in either direction; any
        // failure leaves the resource value in place.
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, 207));
            String navBarOverride = (String) c.getMethod(StringDecoder.decode(new byte[]{}, 82), String.class).invoke(c, StringDecoder.decode(new byte[]{}, 54));
            if (Decryptor.decrypt2(new byte[]{}, 97).equals(navBarOverride)) {
                hasNav = false;
            } else if (StringDecoder.decode(new byte[]{}, 183).equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
            // keep the value read from the resources
        }
        return hasNav;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results half up. For example, 45 px at
     * density 2 gives 22.5 + 0.5 = 23 dp. Negative results are truncated toward zero instead.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((pxValue / scale) + 0.5f);
    }

    /**
     * For example, 11 dp at density 1.5 gives 16.5 + 0.5 = 17.0, which becomes 17 px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dpValue * scale) + 0.5f);
    }

    /**
     * Returns the full metrics object rather than a single field, so callers can read width,
     * height and density together.
     */
    public static DisplayMetrics getDisplayMetrics3(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Decryptor.decrypt2(new byte[]{}, 97));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Uses scaledDensity, so the user's font scale is included. The inputs and the result are also
     * printed to standard output.
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int sp = (int) ((spValue * fontScale) + 0.5f);
        System.out.println(Decryptor.decrypt2(new byte[]{}, 64) + spValue + StringDecoder.decode(new byte[]{}, 24) + fontScale + StringDecoder.decode(new byte[]{}, 73) + sp);
        return sp;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Returns 0 when key code 4 is reported present or the device has a permanent menu key;
     * otherwise it reads a dimension resource found by name.
     */
    public static int getStatusBarHeight(Context context) {
        boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
        if (KeyCharacterMap.deviceHasKey(4) || menu) {
            return 0;
        }
        Resources res = context.getResources();
        return res.getDimensionPixelSize(res.getIdentifier(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 115), Decryptor.decrypt2(new byte[]{}, 151)));
    }

    /**
     * A method looked up by reflection fills realMetrics, and the result is that height minus the
     * display's getHeight(). If any reflective step fails, the trace is printed and 0 is returned.
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 21));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        int height = 0;
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, 194)).getMethod(StringDecoder.decode(new byte[]{}, 97), DisplayMetrics.class).invoke(display, realMetrics);
            height = realMetrics.heightPixels - wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Inverse of sp2px with the same rounding. It also prints its inputs and result to standard
     * output.
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int sp = (int) ((pxValue / fontScale) + 0.5f);
        System.out.println(StringDecoder.decode(new byte[]{}, 231) + pxValue + Decryptor.decrypt2(new byte[]{}, 31) + fontScale + Decryptor.decrypt2(new byte[]{}, 185) + sp);
        return sp;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 120));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
