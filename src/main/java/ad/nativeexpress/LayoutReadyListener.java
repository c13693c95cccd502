/*
 * Once the host container has been laid out, this listener measures the container and records the
 * ad width. It removes itself from the view tree observer, converts the container's width to dp,
 * stores that width on the loader and saves it through PrefsStore, then logs the container's and
 * the ad view's sizes.
 */
package ad.nativeexpress;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.s.j.StringDecoder;

import ad.base.AdManager;
import app.toast.DensityUtil;
import app.util2.LogUtils;
import app.util2.PrefsStore;
import app.crypto2.Decryptor;

/**
 * description: 布局加载完成回调
 */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RegisterAdCallback callback;

    public final ViewGroup group;

    public LayoutReadyListener(RegisterAdCallback callback, ViewGroup group) {
        this.callback = callback;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes it fire only once. Global layout fires on every layout
        // pass, so without this the width would be rewritten and logged again each time.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The container's pixel width is converted to dp against the current activity, so the
        // stored value uses the same unit as the ADSize width in loadAd.
        NativeExpressAdLoader.setAdWidth(callback.listener.loader, DensityUtil.pxToDip(AdManager.getSharedInstance()
                .getCurrentActivity(), group.getWidth()));
        int width = NativeExpressAdLoader.getAdWidth(callback.listener.loader);
        PrefsStore.saveInt(StringDecoder.decode(new byte[]{}, 72), Decryptor.decrypt(new byte[]{}, 78), width);
        String msg = callback.view.getHeight() + StringDecoder.decode(new byte[]{}, 134) + group.getWidth()
                + Decryptor.decrypt(new byte[]{}, 84) + group.getHeight();
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 145), msg);
        String msg1 = StringDecoder.decode(new byte[]{}, 113) + DensityUtil.pxToDip(AdManager.getSharedInstance().getCurrentActivity(),
                group.getWidth()) + StringDecoder.decode(new byte[]{}, 184) + DensityUtil.pxToDip(AdManager.getSharedInstance()
                .getCurrentActivity(), group.getHeight());
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 1), msg1);
    }
}
