// Stand-in for the Kuaishou ad SDK's banner ad view (outside code): one ad of a banner, its title and a close button;
// show() tells the listener the ad is shown (or that the template holds no ad), a tap on it is a click at the touch
// point, the close button closes it.
package com.kwad.components.ad.banner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

@SuppressLint("ViewConstructor")
public class BannerAdView extends FrameLayout {
    private final AdTemplate adTemplate;
    private final AdListener listener;
    private final TextView titleView;
    private int touchX;
    private int touchY;

    public interface AdListener {
        void onAdEmpty();

        void onAdClick(int touchX, int touchY, AdTemplate template);

        void onAdShow(AdTemplate adTemplate);

        void onAdClose(AdTemplate adTemplate);
    }

    public BannerAdView(Context context, AdTemplate adTemplate, AdListener listener) {
        super(context);
        this.adTemplate = adTemplate;
        this.listener = listener;
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView closeView = new TextView(context);
        closeView.setText("Close");
        closeView.setOnClickListener(v -> listener.onAdClose(adTemplate));
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        titleView.setOnClickListener(v -> listener.onAdClick(touchX, touchY, adTemplate));
    }

    public void setScene(SceneImpl scene) {
        if (adTemplate != null && scene != null) {
            adTemplate.mAdScene = scene;
        }
    }

    public void show() {
        AdInfo adInfo = adTemplate == null ? null : AdTemplateHelper.getAdInfo(adTemplate);
        if (adInfo == null || adInfo.adBaseInfo == null) {
            listener.onAdEmpty();
            return;
        }
        titleView.setText(AdInfoUtils.getAdDescription(adInfo));
        listener.onAdShow(adTemplate);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }
}
