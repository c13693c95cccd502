/*
 * Places a colored TextView banner in the current activity's layout and reserves room for it by
 * setting a bottom margin on a target container. showBanner or initWithMargin records the margin
 * and detection flags, then posts start to the main thread. start leads to checkContentView, which
 * queues scanViews over android.R.id.content. The first match in the scan goes to tryPlaceBanner,
 * which sets the margin and lets attachViewToParent add the banner to the container's parent.
 * Static flags tie the steps together: initialized stops repeat calls through showBanner, and
 * bannerPlaced ends scanning after the first match.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.s.j.StringDecoder;

import app.ads.manager.AdSdkManager;
import ad.sdk.common.app.lifecycle.ActivityTracker;
import app.util2.LogUtils;
import app.config3.GameManager;
import app.crypto2.Decryptor;

public class BannerInjector {
    /**
     * Used as the banner background when no color value resolves or when parsing it fails.
     */
    private static final int DEFAULT_COLOR = -1645340;

    private static final String configKeyA = StringDecoder.decode(new byte[]{}, 22);
    private static final String configKeyB = Decryptor.decrypt(new byte[]{}, 15);
    private static final String configKeyC = Decryptor.decrypt(new byte[]{}, 77);
    private static final String configKeyD = StringDecoder.decode(new byte[]{}, 93);
    private static final String configKeyE = StringDecoder.decode(new byte[]{}, 214);

    /**
     * Bound to the main looper so that start, and the view lookups after it, run on the UI thread
     * whatever thread initWithMargin is called from.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The three detection flags are set only in initWithMargin and stay fixed until it runs again.
     */
    private static boolean skipGroupsEnabled = false;
    private static boolean scanAllChildren = false;
    private static boolean checkLinearLayout = false;
    /**
     * Set just before a match is reported, and nothing in this class clears it, so any later scan
     * returns at once.
     */
    private static boolean bannerPlaced = false;
    private static boolean initialized = false;
    /**
     * Kept in dp and converted to pixels in placeBanner. It sets both the container's bottom
     * margin and the banner's height.
     */
    private static int bottomMarginDp = 0;

    public interface ViewGroupCallback {
        void onTargetFound(ViewGroup parent, boolean isDirect);
    }

    @NonNull
    private static TextView createBannerView(Activity activity, int width, int height) {
        // A value that AdSdkManager resolves is the color source. If it lacks the expected prefix,
        // that prefix is added. Color.parseColor throws on text it does not recognise, and the
        // catch then logs and keeps DEFAULT_COLOR.
        String colorVal = AdSdkManager.getInstance().resolveValue(Decryptor.decrypt(new byte[]{}, 248));
        int color = DEFAULT_COLOR;
        if (!TextUtils.isEmpty(colorVal)) {
            if (!colorVal.startsWith(StringDecoder.decode(new byte[]{}, 157))) colorVal = Decryptor.decrypt(new byte[]{}, 26) + colorVal;
            try {
                color = Color.parseColor(colorVal);
            } catch (Exception e) {
                LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 8), Decryptor.decrypt(new byte[]{}, 32) + e);
            }
        }
        TextView banner = new TextView(activity);
        banner.setBackgroundColor(color);
        // Both sizes are in pixels, so the banner exactly covers the margin band that placeBanner
        // reserved.
        banner.setWidth(width);
        banner.setHeight(height);
        return banner;
    }

    // ================== 外部模块调用入口 ==================
    public static void showBanner(int bottomMargin) {
        // Only the first call gets through. initWithMargin itself does not check this flag, so
        // calling it directly starts another pass.
        if (initialized) return;
        Activity activity = ActivityTracker.getInstance().getActivity();
        initWithMargin(activity, bottomMargin);
    }

    public static void start(Activity activity) {
        checkContentView(activity);
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 50 dp at density
        // 2.75 gives 137.5 + 0.5 = 138 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Chooses layout params from the parent's type and appends the banner as the parent's last
     * child. It returns false when the parent is null, is not a ViewGroup, or is a type without a
     * case here.
     */
    private static boolean attachViewToParent(ViewParent parent, TextView banner) {
        if (parent == null) {
            LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 184));
            return false;
        }
        Decryptor.decrypt(new byte[]{}, 101);
        String className = parent.getClass().getName();

        ViewGroup.MarginLayoutParams params = null;

        // This exact class-name match is tested first, so a class with that name gets these
        // bottom-centered params even if it would also pass a later instanceof test.
        if (StringDecoder.decode(new byte[]{}, 162).equals(className)) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 85));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params = lp;

        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params = lp;
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 109), Decryptor.decrypt(new byte[]{}, 164));

        } else if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the bottom edge is constrained, so the banner sits at the parent's bottom with
            // no horizontal constraint.
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params = lp;
            LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 126),
            Decryptor.decrypt(new byte[]{}, 70));

        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LinearLayout applies gravity only on its cross axis, so in a vertical layout the
            // banner's place comes from being added last, not from this gravity.
            lp.gravity = Gravity.BOTTOM;
            params = lp;
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 143));

        } else {
            LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 16));
        }

        // Params can only be null here after the final else branch above.
        if (params == null) {
            LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 220), Decryptor.decrypt(new byte[]{}, 30));
            return false;
        }
        // A view at the top of the hierarchy has a parent that is not a ViewGroup, so nothing can
        // be added there.
        if (parent instanceof ViewGroup) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 220));
            ((ViewGroup) parent).addView(banner, params);
            return true;
        } else {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 224), Decryptor.decrypt(new byte[]{}, 237));
            return false;
        }
    }

    private static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(px / density + 0.5f);
    }

    public static boolean tryPlaceBanner(View contentView, Activity activity) {
        return placeBanner(contentView, activity);
    }

    /**
     * The container passed in is the matched view. Its margin is changed here, and the banner goes
     * into the container's parent, not into the container.
     */
    private static boolean placeBanner(View container, Activity activity) {
        if (container == null) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 43));
            return false;
        }
        // 这里目标：距底部bottomMarginDp dp，而不是距顶部
        int marginPx = dpToPx(activity, bottomMarginDp);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 133), Decryptor.decrypt(new byte[]{}, 81) + marginPx);

        // 修改container的Margin设置（需要其是ViewGroup.LayoutParams且能设置bottomMargin）
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // A container whose params have no margin fields is left untouched and reported as a
        // failure.
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) return false;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        // Any existing bottom margin is overwritten. This change stays in place even if the attach
        // below then fails.
        mlp.bottomMargin = marginPx;
        container.setLayoutParams(mlp);
        container.invalidate();

        // getWidth returns the width from the last layout pass, so a container not yet laid out
        // gives a banner of width 0.
        TextView banner = createBannerView(activity, container.getWidth(), marginPx);

        ViewParent parent = container.getParent();
        return attachViewToParent(parent, banner);
    }

    // ================= 扫描逻辑（递归） =================
    private static void scanViewTree(View root, ViewGroupCallback callback) {
        if (root == null) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 92), Decryptor.decrypt(new byte[]{}, 2));
            return;
        }
        if (bannerPlaced) return;

        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 182) + bannerPlaced);

        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int count = group.getChildCount();
            String clsName = group.getClass().getName();
            LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 118), Decryptor.decrypt(new byte[]{}, 185) + clsName + StringDecoder.decode(new byte[]{}, 171) + count);

            // A ViewGroup whose class name matches is reported itself, with isDirect set to true,
            // and its children are not visited.
            if (skipGroupsEnabled && StringDecoder.decode(new byte[]{}, 43).equals(clsName)) {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 216));
                // The flag is set before the callback, so the rest of the loop, which is still
                // running above this call, stops at the bannerPlaced check.
                bannerPlaced = true;
                callback.onTargetFound(group, true);
                return;
            }

            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                scanViewTree(child, callback);
            }
        } else {
            String clsName = root.getClass().getName();
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 29), Decryptor.decrypt(new byte[]{}, 217) + clsName);

            // For leaf views the two tests are exclusive. When scanAllChildren is on, the
            // checkLinearLayout name is never compared. Either match reports the leaf's parent,
            // with isDirect set to false.
            if (scanAllChildren) {
                if (StringDecoder.decode(new byte[]{}, 172).equals(clsName)) {
                    LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 158));
                    bannerPlaced = true;
                    callback.onTargetFound((ViewGroup) root.getParent(), false);
                }
            } else if (checkLinearLayout) {
                if (Decryptor.decrypt(new byte[]{}, 13).equals(clsName)) {
                    LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 165));
                    bannerPlaced = true;
                    callback.onTargetFound((ViewGroup) root.getParent(), false);
                }
            }
        }
    }

    public static void scanViews(View root, ViewGroupCallback callback) {
        scanViewTree(root, callback);
    }

    // ================= 页面布局检查 =================
    private static void checkContentView(Activity activity) {
        // android.R.id.content is the container that holds the activity's inflated layout. Without
        // it there is nothing to scan.
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 78), Decryptor.decrypt(new byte[]{}, 199));
            return;
        }
        LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 197), Decryptor.decrypt(new byte[]{}, 115) + contentView.getClass());

        // Posting to the view delays the scan to a later turn of the main loop, after the view is
        // attached, so sizes from layout can be read.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                scanViews(contentView, new ViewGroupCallback() {
                    @Override
                    public void onTargetFound(ViewGroup parent, boolean isDirect) {
                        if (parent == null) {
                            return;
                        }

                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 162),
                                StringDecoder.decode(new byte[]{}, 65) + parent.getClass());

                        boolean success = tryPlaceBanner(parent, activity);

                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 50),
                                Decryptor.decrypt(new byte[]{}, 155) + success);
                        // openAd is requested only when the banner was actually added to a parent.
                        if (success) {
                            GameManager.getInstance().openAd(StringDecoder.decode(new byte[]{}, 232));
                        }
                    }
                });
            }
        });
    }

    // ================= 初始化 =================

    public static void initWithMargin(final Activity activity, int marginBottom) {
        // A missing activity or missing resources leaves every flag unchanged, so a later
        // showBanner can still try again.
        if (activity == null || activity.getResources() == null) {
            LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 122));
            return;
        }
        // This is set before the deferred start runs, so a second showBanner that arrives before
        // scanning ends is still ignored.
        initialized = true;
        BannerInjector.bottomMarginDp = marginBottom;
        // Each detection mode is enabled only if its class is present at runtime
        skipGroupsEnabled = classExists(StringDecoder.decode(new byte[]{}, 129));
        scanAllChildren = classExists(StringDecoder.decode(new byte[]{}, 62));
        checkLinearLayout = classExists(Decryptor.decrypt(new byte[]{}, 150));

        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 82) + skipGroupsEnabled + StringDecoder.decode(new byte[]{}, 45) + scanAllChildren + StringDecoder.decode(new byte[]{}, 172) + checkLinearLayout);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                start(activity);
            }
        });
    }

    /**
     * Class.forName also initializes the class it loads. Only ClassNotFoundException is caught, so
     * linkage or initializer errors pass up to the caller.
     */
    private static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 169) + e);
            return false;
        }
    }

}
