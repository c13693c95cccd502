/*
 * Static helpers that read screen size, density and system bar dimensions from a Context's
 * resources, its WindowManager and its default Display, plus dp, px and sp conversions. Each
 * conversion rounds by adding 0.5 and then truncating to int. Resource names, system service names
 * and reflected class and method names are produced at call time through Decryptor and
 * StringDecoder. The helpers share no state, so callers may use them in any order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import java.lang.reflect.Method;

/**
 * 屏幕相关类
 */
public class ScreenUtils2 {


    /**
     * Throws even when called through reflection, so the class cannot be instantiated.
     */
    private ScreenUtils2() {
        throw new UnsupportedOperationException(Decryptor.decrypt2(new byte[]{}, 51));
    }

    /**
     * 获取资源中的尺寸，获取失败时返回0
     *
     * @param context
     * @return
     */
    public static int getResourceDimension(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when nothing matches. getDimensionPixelSize then throws, the
        // empty catch swallows it, and the method returns 0.
        int resourceId = resources.getIdentifier(Decryptor.decrypt2(new byte[]{}, 201),
                Decryptor.decrypt2(new byte[]{}, 66),
                StringDecoder.decode(new byte[]{}, 0));
        int height = 0;
        try {
            height = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
        }
        return height;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Does not check the service for null, unlike getRealScreenHeight. A null service
        // therefore throws NullPointerException here.
        WindowManager wm = (WindowManager) context
                .getSystemService(Decryptor.decrypt2(new byte[]{}, 77));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 读取布尔资源，通过反射读取的值可覆盖该结果
     *
     * @param context
     * @return
     */
    public static boolean getBooleanFlag(Context context) {
        // Starts as false. It takes the boolean resource's value if one is found, then a reflected
        // string lookup can override it. One decoded value forces false, another forces true, and
        // any other result (including null) keeps the resource value. Any reflection exception
        // also keeps the resource value.
        boolean tmpResult = false;
        Resources resources = context.getResources();
        int rId = resources.getIdentifier(Decryptor.decrypt2(new byte[]{}, 135), Decryptor.decrypt2(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 242));
        if (rId > 0) {
            tmpResult = resources.getBoolean(rId);
        }
        try {
            Class<?> clazz = Class.forName(Decryptor.decrypt2(new byte[]{}, 137));
            Method method = clazz
                    .getMethod(StringDecoder.decode(new byte[]{}, 179), String.class);
            String result = (String) method.invoke(clazz, Decryptor.decrypt2(new byte[]{}, 125));
            if (StringDecoder.decode(new byte[]{}, 167).equals(result)) {
                tmpResult = false;
            } else if (StringDecoder.decode(new byte[]{}, 25).equals(result)) {
                tmpResult = true;
            }
        } catch (Exception e) {
        }
        return tmpResult;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Worked example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        // Truncation moves negative results toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取虚拟按键高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        boolean hasPermanentMenuKey = vc.hasPermanentMenuKey();
        // A navigation bar is assumed only when the device has neither a hardware back key nor a
        // permanent menu key.
        boolean hasNavigationBar = !KeyCharacterMap.deviceHasKey(
                KeyEvent.KEYCODE_BACK) && !hasPermanentMenuKey;
        if (hasNavigationBar) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 18),
                    Decryptor.decrypt2(new byte[]{}, 107),
                    Decryptor.decrypt2(new byte[]{}, 69));
            // Unlike getResourceDimension, this call is not wrapped in a try. If the identifier
            // resolves to 0, the exception reaches the caller.
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Worked example: 100 px at density 3 gives 33.33 + 0.5 = 33.83, which becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * px转sp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so the result changes when that
        // setting changes, not only with screen density.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Worked example: 42 px at a scaledDensity of 2.625 gives 16 + 0.5 = 16.5, which becomes
        // 16. The input, scale and result are also printed to standard output.
        int result = (int) (pxValue / fontScale + 0.5f);
        System.out.println(
                StringDecoder.decode(new byte[]{}, 29) + pxValue + StringDecoder.decode(new byte[]{}, 206) + fontScale + Decryptor.decrypt2(new byte[]{}, 29) + result);
        return result;
    }

    public static int getDensityDpi(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }

    /**
     * sp转px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Worked example: 14 sp at a scaledDensity of 3 gives 42 + 0.5 = 42.5, which becomes 42.
        // The values are printed, as in px2sp.
        int result = (int) (spValue * fontScale + 0.5f);
        System.out.println(StringDecoder.decode(new byte[]{}, 147) + spValue + Decryptor.decrypt2(new byte[]{}, 97) + fontScale + Decryptor.decrypt2(new byte[]{}, 228) + result);
        return result;
    }

    //获取指定context的屏幕高度
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Reads the resources' metrics rather than the Display, so the value can differ from
        // getRealScreenHeight.
        return dm.heightPixels;
    }

    //度量方式获取屏幕大小
    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        WindowManager wm = (WindowManager) activity
                .getSystemService(StringDecoder.decode(new byte[]{}, 31));
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        // Returns the whole metrics object from the default display, where getScreenWidth keeps
        // only widthPixels from the same kind of call.
        display.getMetrics(dm);
        return dm;
    }

    /**
     * 获取底部虚拟按键高度
     *
     * @param context
     * @return
     */
    public static int getVirtualButtonBarHeight(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, 205));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName(StringDecoder.decode(new byte[]{}, 6));
            @SuppressWarnings("unchecked")
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}, 18), DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * 获得屏幕真实高度
     *
     * @param context 上下文
     * @return 屏幕真实高度
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Decryptor.decrypt2(new byte[]{}, 136));
        // Returns -1, not 0, when the service is unavailable, so callers must handle a negative
        // height.
        if (windowManager == null) return -1;
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize exists from API 17. Older versions fall back to getSize, which may leave out
        // system decoration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }

        return point.y;
    }
}
