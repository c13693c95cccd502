/*
 * Stacks the native ads of the slots parsed from a JSON string into one vertical card and drives
 * them as a single ad. The constructor keeps an Analytics view for each slot whose wrapper is
 * NativeAdData. showAd renders each kept view into the card through a bridge that appends its view
 * here, then hands the card to the caller's bridge or to AdManager. closeAd and onClick go on to
 * every kept view; closeAd also detaches the card and then tells the close listener.
 */
package ad.dialog.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ads.nativead.view.dialog.Analytics;
import app.ads.view2.AdInteraction;
import app.ads.view2.CloseListener;

/**
 * A card of the native ads of the slots its JSON describes, one native ad view each, stacked; shown, clicked and
 * closed as one ad.
 */
public class AdCardLayout extends LinearLayout implements AdInteraction {
    private final List<Analytics> adViews = new ArrayList<>();
    private String key;
    private CloseListener closeListener;

    public AdCardLayout(Context context, String json) {
        super(context);
        setOrientation(VERTICAL);
        // Slots whose wrapper is not NativeAdData are skipped. key ends as the ad key of the last
        // native slot, and stays null when no slot is native.
        for (AdSlot2 slot : AdManager.getSharedInstance().parseAdItems(json)) {
            AdInfo3 info = AdManager.getSharedInstance().getAdWrapper(slot);
            if (info instanceof NativeAdData) {
                adViews.add(new Analytics(context, (NativeAdData) info));
                key = slot.getAdKey();
            }
        }
    }

    @Override
    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /** Renders each ad into the card, then hands the card to the host. */
    @Override
    public void showAd(final ActivityBridge bridge) {
        // Each ad view renders into this card through this bridge: getParent is the card, and
        // notifyView appends the view at full width, so views stack in adViews order.
        ActivityBridge card = new ActivityBridge() {
            @Override
            public Activity getActivity() {
                // Without a host bridge, the activity is AdManager's current one.
                return bridge == null ? AdManager.getSharedInstance().getCurrentActivity() : bridge.getActivity();
            }

            @Override
            public ViewGroup getParent() {
                return AdCardLayout.this;
            }

            @Override
            public void notifyView(View view, String viewKey) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        };
        for (Analytics adView : adViews) {
            adView.showAd(card);
        }
        // With no bridge, the card goes to AdManager under the last native slot's key.
        if (bridge != null) {
            bridge.notifyView(this, key);
        } else {
            AdManager.getSharedInstance().attachView(this, key);
        }
    }

    @Override
    public void closeAd() {
        for (Analytics adView : adViews) {
            adView.closeAd();
        }
        // The card is only removed when its parent is a ViewGroup, so a card that was never
        // attached still closes its ads and tells the listener.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void onClick() {
        for (Analytics adView : adViews) {
            adView.onClick();
        }
    }
}
