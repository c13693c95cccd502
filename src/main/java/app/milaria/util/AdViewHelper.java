package app.milaria.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import app.crypto2.Decryptor;
import app.toast.DensityUtil;
import app.util2.DigestUtil;
import app.util2.PrefsStore;

import com.s.j.StringDecoder;

import ad.base.AdManager;

public class AdViewHelper {

    public static int cachedWidth = 320;

    private static String primaryType = "";
    private static String secondaryType = "";

    public static int getCachedWidth() {
        int savedWidth = PrefsStore.getInt(Decryptor.decrypt2(new byte[]{}, 242), StringDecoder.decode(new byte[]{},  86), 0);
        if (savedWidth != 0) {
            cachedWidth = savedWidth;
        }
        return cachedWidth;
    }

    public static boolean isSupportedType(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        String hashed = DigestUtil.digestHex(input);
        return primaryType.equals(hashed) || secondaryType.equals(hashed);
    }

    // Records the view's width once it has been laid out
    public static void measureOnLayout(View target) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = DensityUtil.convertWidth(AdManager.getSharedInstance().getCurrentActivity(), target.getWidth());
                cachedWidth = width;
                PrefsStore.saveInt(Decryptor.decrypt2(new byte[]{}, 70), StringDecoder.decode(new byte[]{},  244), width);
            }
        });
    }
}
