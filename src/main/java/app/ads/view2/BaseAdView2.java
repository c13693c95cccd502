package app.ads.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;

/**
 * The base of the native ad views: a frame over an ad's data and its slot. It builds its views first
 * ({@link #initView()}); the subclasses place the ad's media or image and say which views take clicks.
 */
public abstract class BaseAdView2 extends FrameLayout implements AdInteraction {
    protected final NativeAdData adData;
    protected final AdSlot2 eventTracker;
    protected boolean active;
    protected ViewBinder.Builder container;
    protected final List<View> childViews = new ArrayList<>();
    private CloseListener closeListener;

    public BaseAdView2(Context context, AttributeSet attrs, int defStyleAttr, NativeAdData adData) {
        super(context, attrs, defStyleAttr);
        this.adData = adData;
        this.eventTracker = adData == null ? null : adData.getAdParams();
        initView();
    }

    public abstract void initView();

    public abstract String getAdType();

    public abstract boolean isAdValid();

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void renderAd(ActivityBridge bridge);

    public abstract void renderAdWithUrl(ActivityBridge bridge, String adType);

    public abstract void registerView(ViewBinder viewBinder);

    public abstract void setAdResources(ActivityBridge bridge);

    /** Shows the ad in the host: renders it (a view that checks more first overrides this). */
    public void showAd(ActivityBridge bridge) {
        renderAd(bridge);
    }

    /** A click on the ad as the host reports it; views that react to it override this. */
    public void onClick() {
    }

    @Override
    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /** Takes the view off the screen, has the ad manager close the slot's ad and tells the close listener. */
    public void closeAd() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (eventTracker != null) {
            AdManager.getSharedInstance().closeAdItem(eventTracker);
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
