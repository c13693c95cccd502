/*
 * Adds text to a LinearLayout as styled text views and reports the screen size in pixels.
 * appendText first swaps one decoded marker for another. Text without a second marker becomes a
 * single plain TextView; otherwise appendTextBlock normalizes the text again, splits it on a
 * decoded separator and adds one JustifiedTextView per piece. Both view builders share the same
 * size, colour, spacing and margin constants. getScreenPixels reads window bounds on API 30 and
 * up, the real display size on API 21 to 29, and gives 0 by 0 otherwise.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.wellevio.JustifiedTextView;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;
import app.util2.LogUtils;

/**
 * 视图文本处理工具类。
 * 向 LinearLayout 动态添加文本视图，并提供屏幕尺寸查询。
 *
 */

public class TextViewUtils {
    // 前置工具方法，用于构造带样式的 JustifiedTextView
    private static JustifiedTextView createStyledTextView(Context context) {
        JustifiedTextView textView = new JustifiedTextView(context);
        // Line spacing is converted from dp to pixels, while the text size is taken in sp; the 1.0
        // multiplier leaves the line height otherwise unscaled.
        textView.setLineSpacing(dpToPx(context, LINE_SPACING), LINE_MULTIPLIER);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TEXT_SIZE_SP);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // TOP_MARGIN reaches setMargins unconverted, so it is 4 raw pixels, unlike the line
        // spacing.
        params.setMargins(0, TOP_MARGIN, 0, 0);
        textView.setLayoutParams(params);

        return textView;
    }

    // 配置项参数
    private static final float TEXT_SIZE_SP = 16f;
    private static final int TEXT_COLOR = Color.BLACK;
    /**
     * This value is in dp and is converted on each call, so 10 dp becomes 30 px at density 3.
     */
    private static final float LINE_SPACING = 10f;
    private static final int TOP_MARGIN = 4;
    private static final float LINE_MULTIPLIER = 1.0f;


    /**
     * 将文本添加到目标布局，必要时按分段方式添加。
     *
     * @param text   文本内容。
     * @param target 目标视图，仅 LinearLayout 生效。
     */
    public static void appendText(String text, View target) {
        // A null target ends the call before any text handling. A target that is not a
        // LinearLayout passes through, and the add helpers then skip it.
        if (target == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            // The marker swap runs only on non-empty text, and it replaces every occurrence.
            if (text.contains(Decryptor.decrypt2(new byte[]{}, 117))) {
                text = text.replace(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 121));
            }
        }

        // Text without the second marker becomes one plain TextView; text containing it goes to
        // appendTextBlock for styling and splitting.
        if (!text.contains(StringDecoder.decode(new byte[]{}, 126))) {
            appendTextView(text, target);
        } else {
            appendTextBlock(text, target);
        }
    }

    // 内部方法：将文本添加到布局
    private static void appendTextView(String text, View target) {
        // Views are appended in call order, so each new view lands below the previous ones.
        if (target instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) target;
            TextView textView = createTextView(layout.getContext());
            textView.setText(text);
            layout.addView(textView);
        }
    }

    // 文本批量添加方法
    public static void appendTextBlock(String text, View target) {
        if (target == null) {
            return;
        }
        String[] lines = null;
        if (!TextUtils.isEmpty(text)) {
            if (text.contains(StringDecoder.decode(new byte[]{}, 1))) {
                text = text.replace(Decryptor.decrypt2(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 240));
            }
        }

        // Without the separator, the whole text becomes one justified view. Otherwise split treats
        // the decoded separator as a regular expression.
        if (!text.contains(StringDecoder.decode(new byte[]{}, 172))) {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 194), Decryptor.decrypt2(new byte[]{}, 173));
            appendLine(text, target);
        } else {
            lines = text.split(StringDecoder.decode(new byte[]{}, 234));
            // split yields an empty array when every part is empty, as with text made only of
            // separators, and the text is then added unsplit. Empty parts between two separators
            // stay and each adds an empty view.
            if (lines != null && lines.length > 0) {
                for (String line : lines) {
                    appendLine(line, target);
                }
            } else {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 162), Decryptor.decrypt2(new byte[]{}, 46));
                appendLine(text, target);
            }
        }
    }

    // 内部方法：按行逐条添加文本
    private static void appendLine(String text, View target) {
        if (target instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) target;
            TextView textView = createStyledTextView(layout.getContext());
            textView.setText(text);
            layout.addView(textView);
        }
    }

    /**
     * 创建并设置新的 TextView。
     *
     * @param context 上下文。
     * @return 设置好样式的 TextView。
     */
    private static TextView createTextView(Context context) {
        // Styled exactly like createStyledTextView but as a plain TextView, used for text that
        // goes down the unsplit path.
        TextView textView = new TextView(context);
        textView.setLineSpacing(dpToPx(context, LINE_SPACING), LINE_MULTIPLIER);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TEXT_SIZE_SP);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, TOP_MARGIN, 0, 0);
        textView.setLayoutParams(params);

        return textView;
    }

    /**
     * 将 dp 值转换为像素值。
     *
     * @param context 应用上下文。
     * @param dp      输入的 dp 值。
     * @return        对应像素值。
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, truncated to 26.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取当前屏幕的像素尺寸。
     *
     * @param context 应用上下文。
     * @return        屏幕宽高像素对。
     */
    public static Pair<Integer, Integer> getScreenPixels(Context context) {
        // -1 marks a dimension not read. Below API 21 neither branch runs, and the result is 0 by
        // 0 rather than -1.
        int width = -1;
        int height = -1;

        // API 30 and up report the current window's bounds, which can be smaller than the display
        // in multi-window mode. API 21 to 29 report the full physical display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size size = getWindowBoundsSize(context);
            width = size.getWidth();
            height = size.getHeight();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Size size = getScreenSize(context);
            width = size.getWidth();
            height = size.getHeight();
        }

        if (width == -1 || height == -1) {
            return new Pair<>(0, 0);
        }

        return new Pair<>(width, height);
    }

    /**
     * 获取当前屏幕实际分辨率（适配 API 21+）。
     *
     * @param context 应用上下文。
     * @return        屏幕尺寸对象。
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getScreenSize(Context context) {
        // The service name is decoded at run time, and a null WindowManager yields a 0 by 0 size.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 34));
        if (windowManager != null) {
            Point realSize = new Point();
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(realSize);
            return new Size(realSize.x, realSize.y);
        }
        return new Size(0, 0);
    }

    /**
     * 获取当前窗口尺寸（适配 API 30+）。
     *
     * @param context 应用上下文。
     * @return        窗口尺寸对象。
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getWindowBoundsSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Decryptor.decrypt2(new byte[]{}, 218));
        if (windowManager != null) {
            // The bounds cover the whole window, including areas under the system bars.
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }
}
