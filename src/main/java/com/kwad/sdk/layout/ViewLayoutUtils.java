/*
 * Static helpers for Android views: converting between dp, sp and pixels, reading screen,
 * status-bar and content sizes, resizing a view's layout params against its parent's current size,
 * and setting text that ends with a bitmap. The resize helpers read the parent's width and height,
 * so they do nothing until the parent has been laid out. The status-bar height is cached in a
 * static field after the first positive lookup. The double-click check keeps the last click time
 * in another static field, so both are shared by every caller in the process.
 */
package com.kwad.sdk.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.view.NewTextStyleSpan;
import com.kwad.sdk.utils.ReflectUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class ViewLayoutUtils {

    /**
     * Uptime in milliseconds of the previous isFastDoubleClick call; starts at 0 and is shared by
     * all callers.
     */
    private static long lastClickTime;

    /**
     * Returns true when this call comes less than 500 ms after the previous one, e.g. calls at
     * 1000 and 1300 make the second return true. The stored time is updated on both paths, so a
     * steady run of taps each under 500 ms apart keeps returning true.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        long timeD = time - lastClickTime;
        if (Math.abs(timeD) < 500L) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Tests bit 1024 of the view's system UI visibility flags, unlike the Activity overload, which
     * reads the window's flags.
     */
    public static boolean isFullScreen(View view) {
        return (view.getSystemUiVisibility() & 1024) == 1024;
    }

    public static void setMatchParent(View view) {
        if (view == null) {
            return;
        }
        // Only a view already attached to a parent is changed.
        View parentElement = (View) view.getParent();
        if (parentElement == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }

    @Nullable
    public static int[] getViewCenter(View view) {
        if (view == null) {
            return null;
        }
        // getLocationInWindow fills the x and y of the top-left corner in window coordinates, and
        // half the size is added to each. Example: location (100, 200) and size 50x31 give (125,
        // 215), because integer division drops the odd pixel.
        int[] viewLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        int width = view.getWidth();
        int height = view.getHeight();
        viewLoc[0] += (width / 2);
        viewLoc[1] += (height / 2);
        return viewLoc;
    }

    public static int getLayoutGravity(View view) {
        if (view == null) {
            return Gravity.NO_GRAVITY;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only FrameLayout params carry a gravity here; any other params type yields
        // Gravity.NO_GRAVITY.
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            return flp.gravity;
        }
        return Gravity.NO_GRAVITY;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeightDp(@Nullable Context context) {
        // px2dip reads the density from context, so a context is needed even when the height comes
        // from the cache.
        return px2dip(context, getStatusBarHeight(context));
    }

    /**
     * Status-bar height in pixels, 0 until getStatusBarHeight stores a value; once positive it is
     * returned without any further lookup.
     */
    private static int statusBarHeight;

    @Deprecated
    public static int getRealScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager mWm = (WindowManager) context.getSystemService(Decryptor.decrypt2(new byte[]{}, 125));
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        int sdkInt = Build.VERSION.SDK_INT; //Android版本号
        // getRealMetrics exists only from API 17; older devices fall back to getMetrics, which
        // reports the app's usable area rather than the full display.
        if (sdkInt >= 17) {
            mWm.getDefaultDisplay().getRealMetrics(localDisplayMetrics);
        } else {
            mWm.getDefaultDisplay().getMetrics(localDisplayMetrics);
        }
        return localDisplayMetrics.heightPixels;
    }

    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float spValue) {
        // Delegates to toPixels, which rounds and keeps nonzero input from becoming 0 px.
        return toPixels(TypedValue.COMPLEX_UNIT_SP, spValue, context);
    }

    private static View getContentView(@NonNull Window window) {
        // The content helpers measure the view with id android.R.id.content under the decor view.
        return window.getDecorView().findViewById(android.R.id.content);
    }

    public static boolean isFullScreen(Activity activity) {
        return isWindowFullScreen(activity.getWindow());
    }

    private static View getContentView(@NonNull Activity activity) {
        return getContentView(activity.getWindow());
    }

    public static int getDimen(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getContentHeight(@NonNull Activity activity) {
        // Returns 0 before the content view has been laid out, since getHeight reports the last
        // layout size.
        return getContentView(activity).getHeight();
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return context.getResources().getColor(id);
    }

    @Deprecated
    public static int getScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager mWm = (WindowManager) context.getSystemService(Decryptor.decrypt2(new byte[]{}, 55));
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        // getMetrics gives the app's usable display area, which can be smaller than the result of
        // getRealScreenHeight.
        mWm.getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.heightPixels;
    }

    @Deprecated
    public static int getScreenWidth(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager mWm = (WindowManager) context.getSystemService(Decryptor.decrypt2(new byte[]{}, 208));
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.widthPixels;
    }

    public static int getStatusBarHeight(@Nullable Context context) {
        // Lookup order: the cached value, then a dimension resource found by name with
        // getIdentifier, then a resource id read through ReflectUtils, and finally a 25 dp
        // default. Whatever is found is cached for later calls.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }

        // With no context nothing can be looked up, so the uncached 0 is returned and a later call
        // with a context retries.
        if (context == null) {
            return statusBarHeight;
        }

        int statusBarHeightId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 64),
                StringDecoder.decode(new byte[]{}, 48), Decryptor.decrypt2(new byte[]{}, 99));
        // getIdentifier returns 0 when no resource matches, which sends control to the reflection
        // path.
        if (statusBarHeightId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        } else {
            // Any failure in the reflective lookup, including a failed cast of the field value, is
            // caught and only printed, leaving statusBarHeight at 0 so the default below applies.
            try {
                int sbar = (int) ReflectUtils.getField(StringDecoder.decode(new byte[]{}, 100),
                        StringDecoder.decode(new byte[]{}, 227));
                statusBarHeight = context.getResources().getDimensionPixelSize(sbar);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (statusBarHeight <= 0) {
            // The default is cached like a looked-up value, e.g. 25 dp at density 3 becomes 75 px.
            statusBarHeight = dip2px(context, 25f);
        }
        return statusBarHeight;
    }

    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        // A height of 0 is treated as no change, while negative values such as MATCH_PARENT (-1)
        // are applied.
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void setGravity(View view, int gravity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only FrameLayout params are changed, and they are edited in place.
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.gravity = gravity;
        }
    }

    private static int toPixels(int unit, float size, Context context) {
        // applyDimension scales size by the SP unit, and the result is rounded half away from
        // zero. If rounding gives 0 for nonzero input, the sign is kept as 1 or -1: 0.2 sp at
        // scale 1 is 0.2, which rounds to 0, so 1 is returned.
        final float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
        int pixels = (int) (value >= 0 ? (value + 0.5f) : (value - 0.5f));
        if (pixels != 0) {
            return pixels;
        } else if (size == 0) {
            return 0;
        } else if (size > 0) {
            return 1;
        }
        return -1;
    }

    private static boolean isWindowFullScreen(Window window) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Reads FLAG_FULLSCREEN from the window attributes rather than the view's UI visibility
        // flags.
        return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    //fit view in parent with src ratio
    public static void fitInParentRatio(View view, int srcWidth, int srcHeight) {
        if (view == null) {
            return;
        }
        // Zero source sizes would divide by zero in the ratio below, and a zero-sized parent has
        // not been laid out yet, so both leave the params unchanged.
        if ((srcWidth == 0) || (srcHeight == 0)) {
            return;
        }
        View parentElement = (View) view.getParent();
        if (parentElement == null) {
            return;
        }
        int parentWidth = parentElement.getWidth();
        int parentHeight = parentElement.getHeight();
        if ((parentWidth == 0) || (parentHeight == 0)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // When parent and source share an orientation the view fills the parent (-1 is
        // MATCH_PARENT). Otherwise it spans the parent's short side and the other side follows the
        // source ratio. Example: parent 1920x1080 and source 720x1280 give height 1080 and width
        // 0.5625 × 1080 = 607. A square source takes the scaled branch in both orientations.
        if (parentWidth > parentHeight) {
            if (srcWidth > srcHeight) {
                lp.width = -1;
                lp.height = -1;
            } else {
                lp.width = (int) ((srcWidth / (srcHeight * 1.0f)) * parentHeight);
                lp.height = parentHeight;
            }
        } else {
            if (srcHeight > srcWidth) {
                lp.width = -1;
                lp.height = -1;
            } else {
                lp.width = parentWidth;
                lp.height = (int) ((srcHeight / (srcWidth * 1.0f)) * parentWidth);
            }
        }
        view.setLayoutParams(lp);
    }

    public static void fitWidthToParent(View view, int srcWidth, int srcHeight) {
        if (view == null) {
            return;
        }
        if ((srcWidth == 0) || (srcHeight == 0)) {
            return;
        }
        View parentElement = (View) view.getParent();
        if (parentElement == null) {
            return;
        }
        int parentWidth = parentElement.getWidth();
        int parentHeight = parentElement.getHeight();
        if ((parentWidth == 0) || (parentHeight == 0)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A source wider than tall takes the parent's width; otherwise it takes the parent's
        // height. The scaled side is not capped: source 1600x900 in a 1000x400 parent gives
        // 1000x562.
        if (srcWidth > srcHeight) {
            lp.width = (int) parentWidth;
            lp.height = (int) ((srcHeight / (srcWidth * 1.0f)) * parentWidth);
        } else {
            lp.width = (int) ((srcWidth / (srcHeight * 1.0f)) * parentHeight);
            lp.height = parentHeight;
        }
        view.setLayoutParams(lp);
    }

    public static int getContentWidth(@NonNull Activity activity) {
        return getContentView(activity).getWidth();
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds like dip2px: 75 px at density 3 is 25 + 0.5, truncated to 25 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    // bottom margin is always set to 0
    public static void setMargins2(View view, int left, int top, int right, int bottom) {
        // Margins are set only when the params support them. requestLayout is needed because the
        // params object is edited in place rather than reassigned.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, 0);
            view.requestLayout();
        }
    }

    public static void fitHeightToParent(View view, int srcWidth, int srcHeight) {
        if (view == null) {
            return;
        }
        if ((srcWidth == 0) || (srcHeight == 0)) {
            return;
        }
        View parentElement = (View) view.getParent();
        if (parentElement == null) {
            return;
        }
        int parentWidth = parentElement.getWidth();
        int parentHeight = parentElement.getHeight();
        if ((parentWidth == 0) || (parentHeight == 0)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a landscape parent with a portrait or square source is fitted by height. Every
        // other case takes the parent's full width and scales the height, e.g. source 400x300 in
        // an 800x1000 parent gives 800x600.
        if ((parentWidth > parentHeight) && (srcWidth <= srcHeight)) {
            lp.width = (int) ((srcWidth / (srcHeight * 1.0f)) * parentHeight);
            lp.height = parentHeight;
        } else {
            lp.width = parentWidth;
            lp.height = (int) ((srcHeight / (srcWidth * 1.0f)) * parentWidth);
        }
        view.setLayoutParams(lp);
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        View viewArray[] = views;
        int count = views.length;
        // Each view gets the same listener instance.
        for (int index = 0; index < count; ++index) {
            View view = viewArray[index];
            view.setOnClickListener(listener);
        }
    }

    // attaches the inflated view to viewGroup when attachToRoot is set
    public static View inflateLayout(ViewGroup viewGroup, int layoutId, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The parent is used to generate layout params even when attachToRoot is false. When
        // attached, LayoutInflater returns viewGroup itself rather than the inflated view.
        return (View) inflater.inflate(layoutId, viewGroup, attachToRoot);
    }

    public static void fitViewToRatio(View view, float srcWidth, float srcHeight) {
        if (view == null) {
            return;
        }
        if ((srcWidth == 0) || (srcHeight == 0)) {
            return;
        }
        View parentElement = (View) view.getParent();
        if (parentElement == null) {
            return;
        }
        float parentWidth = parentElement.getWidth();
        float parentHeight = parentElement.getHeight();
        if ((parentWidth == 0) || (parentHeight == 0)) {
            return;
        }
        // srcRatio is height over width. A source relatively taller than the parent takes the
        // parent's width and overflows vertically; otherwise it takes the parent's height and
        // meets or overflows the width, so for positive sizes the view covers the parent. Example:
        // source 16x9 (ratio 0.5625) in a 1000x1000 parent gives height 1000 and width 1000 /
        // 0.5625 = 1777.
        float srcRatio = srcHeight / srcWidth;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (srcRatio > (parentHeight / parentWidth)) {
            lp.width = (int) parentWidth;
            lp.height = (int) (parentWidth * srcRatio);
        } else {
            lp.height = (int) parentHeight;
            lp.width = (int) (parentHeight / srcRatio);
        }
        view.setLayoutParams(lp);
    }

    public static void setTextWithImageEnd(TextView textView, String text, Bitmap imageBitmap2) {
        // imageText is appended to the text, and its width is counted when checking whether the
        // last line still fits.
        String imageText = Decryptor.decrypt2(new byte[]{}, 32);

        String textContent = text + imageText; // 文字内容+占位符
        // 获取画笔
        TextPaint textPaint = textView.getPaint();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The image is as tall as the font from top to descent plus 2 px, and its width keeps the
        // bitmap's aspect ratio: a 40 px line and a 200x100 bitmap give 42x84. The bounds start 1
        // dp down.
        int imageHeight = (int) Math.ceil(fm.descent - fm.top) + 2;

        BitmapDrawable bitmapDrawable = new BitmapDrawable(textView.getContext().getResources(), imageBitmap2);

        int imageWidth = imageHeight * bitmapDrawable.getIntrinsicWidth() / bitmapDrawable.getIntrinsicHeight();
        // 给 bitmapDrawable 设置 bounds
        bitmapDrawable.setBounds(0, dip2px(textView.getContext(), 1), imageWidth, imageHeight);

        //避免每次计算，先判断是否需要进行下面的 一行最后的内容放不下的处理逻辑
        int tvWidth = textView.getWidth(); // textView可以绘制的总宽度
        if (textPaint.measureText(textContent) > tvWidth) { // 如果文字内容宽度不大于tvWidth，就不计算了
            int tempIndex = 1;
            int totalLine = 1; // 需要更新
            int startIndex = 0; // 需要更新初索引（保证下一次循环开始，temp在对应的位置）
            boolean moreLine = false;

            // Walks the string one character at a time, measuring from the start of the current
            // line. On the last allowed line, while text plus image and the extra measured strings
            // reach tvWidth, the end index steps back. Once they fit, the text is cut there and a
            // suffix plus imageText appended.
            do {
                float tempWidth = textPaint.measureText(textContent.substring(startIndex, tempIndex));

                if (tempWidth >= tvWidth) { // 换行
                    // The character that overflowed starts the next line; tempIndex is not
                    // advanced, so that character is measured again from the new start.
                    startIndex = tempIndex - 1;
                    totalLine++;
                } else { // tempWidth < tvWidth
                    // 到达最后一行时，若文字+图片放不下，则回退一个字符后重新计算
                    if (totalLine == textView.getMaxLines()) { // 到达最后一行
                        float widthWithImage = tempWidth + imageWidth;
                        if (textPaint.measureText(imageText) + widthWithImage >= tvWidth
                                || (widthWithImage + textPaint.measureText(Decryptor.decrypt2(new byte[]{}, 81)) + textPaint.measureText(imageText) >= tvWidth)) { // 如果文字宽度+占位符的宽度 超过 TextView总宽度
                            // continue in a do-while still runs the loop condition, so the loop
                            // ends if the line count has passed the maximum.
                            tempIndex--;
                            moreLine = true;
                            continue;
                        }
                        if (moreLine) {
                            // 截断文字并追加结尾内容
                            textContent = textContent.substring(0, tempIndex) + StringDecoder.decode(new byte[]{}, 79) + imageText;
                            break;
                        }
                    }
                    tempIndex++; // 迭代
                }
            } while (tempIndex <= textContent.length() && (totalLine <= textView.getMaxLines()));
        }

        // 添加占位符
        textContent += Decryptor.decrypt2(new byte[]{}, 26);

        // The span covers only the final character of textContent and carries a NewTextStyleSpan
        // built from the bitmap.
        SpannableString ss = new SpannableString(textContent);

        // 用图片 span 替换末尾的占位符
        ss.setSpan(new NewTextStyleSpan(textView.getContext(), imageBitmap2), textContent.length() - 1, textContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将 ss 设置为textView的内容
        textView.setText(ss);
    }
}
