/*
 * Computes safe-area insets so content can avoid a screen cutout. getSafeInsets is the entry
 * point: on API 28 and up it reads the platform DisplayCutout from the decor view. Below that it
 * tries getMiuiInsets, getFeatureInsets and getFallbackInsets in that order and keeps the first
 * non-null Rect2. Those three checks only ever set a top inset, taken from a reflected notch size
 * or from the status bar height. Class, method, feature and resource names come from StringDecoder
 * and Decryptor at run time rather than from literals, and every method is static with no shared
 * state.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;
import app.geometry.Rect2;

import java.lang.reflect.Method;

public class BaseDialogFragment {

    /**
     * The top inset is the second element of the reflected size array. Because
     * getReflectedNotchSize returns {0, 0} on failure, a device that reports support but fails the
     * size lookup gets Rect2(0, 0, 0, 0), not null, so getSafeInsets stops here.
     */
    public static Rect2 getMiuiInsets(Context context) {
        if (checkNotchSupport(context)) {
            int[] size = getReflectedNotchSize(context);
            // Guards against the reflected method returning null or an array shorter than two
            // elements.
            if (size != null && size.length >= 2) {
                return new Rect2(0.0F, size[1], 0.0F, 0.0F);
            }
        }

        return null;
    }

    // Asks a vendor class, loaded by an encoded name, whether the device has a notch.
    public static boolean checkNotchSupport(Context context) {
        Class notchClass;
        try {
            notchClass = context.getClassLoader().loadClass(app.crypto2.Decryptor.decrypt2(new byte[]{}, 206));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable t) {
            // Catching Throwable also covers errors such as linkage failures, which return false
            // without logging.
            return false;
        }
        String methodName = StringDecoder.decode(new byte[]{}, 50);
        try {
            Method method = notchClass.getMethod(methodName);
            // The class object is passed as the receiver, which invoke ignores for a static
            // method. A null result fails on unboxing and is caught below as false.
            return (Boolean) method.invoke(notchClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean hasNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(app.crypto2.Decryptor.decrypt2(new byte[]{}, 78));
    }

    // Reads the notch size from a vendor class; falls back to {0, 0} on any failure.
    public static int[] getReflectedNotchSize(Context context) {
        int[] size = new int[]{0, 0};
        Class notchClass;
        try {
            notchClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 225));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        } catch (Throwable t) {
            return size;
        }
        String methodName = app.crypto2.Decryptor.decrypt2(new byte[]{}, 88);
        try {
            Method method = notchClass.getMethod(methodName);
            // A null return from the reflected method is passed through as null rather than {0,
            // 0}, which is why getMiuiInsets checks for null.
            return (int[]) method.invoke(notchClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        } catch (Throwable t) {
            return size;
        }
    }

    public static Rect2 getFeatureInsets(Context context) {
        if (hasNotchFeature(context)) {
            // The status bar height is the top inset. It is 0 when the dimension resource is not
            // found.
            return new Rect2(0.0F, getStatusBarHeight(context), 0.0F, 0.0F);
        }
        return null;
    }

    public static boolean hasSpecialFeature(Context context) {
        try {
            Class featureClass = context.getClassLoader().loadClass(app.crypto2.Decryptor.decrypt2(new byte[]{}, 186));
            Method[] methods = featureClass.getDeclaredMethods();
            if (methods == null) {
                return false;
            } else {
                // Only the first declared method whose name matches, ignoring case, is invoked,
                // with the single int argument 32. If no name matches, the result is false.
                for (int i = 0; i < methods.length; ++i) {
                    Method method = methods[i];
                    if (method != null && method.getName().equalsIgnoreCase(app.crypto2.Decryptor.decrypt2(new byte[]{}, 231))) {
                        return (Boolean) method.invoke(featureClass, 32);
                    }
                }

                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Rect2 getSafeInsets(Activity activity) {
        // DisplayCutout exists only from API 28. On those versions the fallback chain never runs,
        // so a window without a cutout gets null.
        if (Build.VERSION.SDK_INT >= 28) {
            return getDisplayCutoutInsets(activity);
        } else {
            // The order matters because the first non-null result wins. For example, a non-null
            // reflected size hides any status-bar-based result.
            Rect2 insets = getMiuiInsets(activity);
            if (insets == null) {
                insets = getFeatureInsets(activity);
            }

            if (insets == null) {
                insets = getFallbackInsets(activity);
            }

            return insets;
        }
    }

    public static Rect2 getDisplayCutoutInsets(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Repeating the version check keeps direct calls on older devices from reaching the API 28
        // classes.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            // getRootWindowInsets returns null until the view is attached, so calling this too
            // early gives null.
            if (rootWindowInsets != null) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    return new Rect2(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
                }
            }
        }

        return null;
    }

    public static int getStatusBarHeight(Context context) {
        int height = 0;
        // The resource is looked up by name, type and package, and getIdentifier returns 0 when
        // nothing matches.
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 165), app.crypto2.Decryptor.decrypt2(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 33));
        if (identifier > 0) {
            height = context.getResources().getDimensionPixelSize(identifier);
        }

        return height;
    }

    // Reads an integer setting through a vendor class; a value of 1 means enabled.
    public static boolean hasNotchSetting(Context context) {
        Class settingsClass;
        try {
            settingsClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 114));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable t) {
            return false;
        }
        String methodName = app.crypto2.Decryptor.decrypt2(new byte[]{}, 5);
        try {
            Method method = settingsClass.getMethod(methodName, String.class, Integer.TYPE);
            // The second argument 0 is the default passed to the reflected getter. Only an exact
            // value of 1 counts as enabled, and a null result fails on unboxing and is caught as
            // false.
            int value = (Integer) method.invoke(settingsClass, app.crypto2.Decryptor.decrypt2(new byte[]{}, 66), 0);
            return value == 1;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    public static Rect2 getFallbackInsets(Context context) {
        // Gives a top inset equal to the status bar height only when hasSpecialFeature reports
        // true, and otherwise returns null.
        return hasSpecialFeature(context) ? new Rect2(0.0F, getStatusBarHeight(context), 0.0F, 0.0F) : null;
    }
}
