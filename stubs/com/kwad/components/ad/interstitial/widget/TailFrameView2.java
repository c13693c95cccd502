// Stand-in for the Kuaishou ad SDK's interstitial card view (outside code): the card that shows the ad's image or
// video, a blurred backdrop, the countdown, the video's remaining seconds, the tail frame (the cover shown once the
// video ended), a sound switch and a close button. A tap on the card is a content click; the card keeps the height to
// width ratio it is given.
package com.kwad.components.ad.interstitial.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.widget.KSFrameLayout;

public class TailFrameView2 extends FrameLayout {
    private final View blurBgView;
    private final KSFrameLayout container;
    private final ImageView imageView;
    private final FrameLayout videoContainer;
    private final ImageView tailFrameView;
    private final TextView countDownView;
    private final TextView videoCountDownView;
    private final TextView soundView;
    private final TextView closeView;
    private TailFrameViewListener viewListener;
    private AdTemplate adTemplate;
    private float ratio;
    private boolean soundEnable;

    public TailFrameView2(Context context) {
        super(context);
        blurBgView = new View(context);
        addView(blurBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container = new KSFrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoContainer = new FrameLayout(context);
        container.addView(videoContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tailFrameView = new ImageView(context);
        tailFrameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tailFrameView.setVisibility(GONE);
        container.addView(tailFrameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countDownView = label(context, Gravity.TOP | Gravity.START);
        videoCountDownView = label(context, Gravity.BOTTOM | Gravity.START);
        soundView = label(context, Gravity.BOTTOM | Gravity.END);
        closeView = label(context, Gravity.TOP | Gravity.END);
        closeView.setText("\u2715");
        container.setOnClickListener(v -> {
            if (viewListener != null) {
                viewListener.onContentClick();
            }
        });
        closeView.setOnClickListener(v -> {
            if (viewListener != null) {
                viewListener.onCloseClick();
            }
        });
        soundView.setOnClickListener(v -> {
            setVideoSoundEnable(!soundEnable);
            if (viewListener != null) {
                viewListener.onVideoSoundChanged(soundEnable);
            }
        });
    }

    private TextView label(Context context, int gravity) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        textView.setPadding(16, 8, 16, 8);
        container.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }

    public void initView(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        hideTailFrame();
        countDownView.setVisibility(GONE);
        videoCountDownView.setVisibility(GONE);
    }

    public void setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public void bindAdInfo(AdTemplate adTemplate, AdInfo adInfo) {
        this.adTemplate = adTemplate;
    }

    public void setViewListener(TailFrameViewListener viewListener) {
        this.viewListener = viewListener;
        if (viewListener != null) {
            viewListener.onContainerCreated(container);
        }
    }

    public void setCountDown(boolean show, int seconds) {
        countDownView.setVisibility(show ? VISIBLE : GONE);
        countDownView.setText(String.valueOf(seconds));
    }

    public void loadImage(String url, AdTemplate adTemplate) {
        KSImageLoader.loadImage(imageView, url, adTemplate);
    }

    public void showImage(boolean show, boolean isImageAd) {
        imageView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setVideoVisible(boolean visible) {
        videoContainer.setVisibility(visible ? VISIBLE : GONE);
        soundView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addVideoView(float videoRatio, AdVideoView videoView) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int width = container.getWidth();
        if (width > 0 && videoRatio > 0) {
            params.height = Math.round(width * videoRatio);
        }
        videoContainer.addView(videoView, params);
    }

    public void setVideoSoundEnable(boolean soundEnable) {
        this.soundEnable = soundEnable;
        soundView.setText(soundEnable ? "\u266B" : "\u2715\u266B");
        for (int i = 0; i < videoContainer.getChildCount(); i++) {
            if (videoContainer.getChildAt(i) instanceof AdVideoView) {
                ((AdVideoView) videoContainer.getChildAt(i)).setVideoSoundEnable(soundEnable);
            }
        }
    }

    public void showTailFrame() {
        tailFrameView.setVisibility(VISIBLE);
        videoContainer.setVisibility(GONE);
    }

    public void hideTailFrame() {
        tailFrameView.setVisibility(GONE);
    }

    public boolean isTailFrameVisible() {
        return tailFrameView.getVisibility() == VISIBLE;
    }

    public void setVideoCountDownText(String text) {
        videoCountDownView.setVisibility(VISIBLE);
        videoCountDownView.setText(text);
    }

    public void hideVideoCountDown() {
        videoCountDownView.setVisibility(GONE);
    }

    // The auto-close view counts down from here on, so the card's own countdown goes.
    public void onAutoCloseShown() {
        countDownView.setVisibility(GONE);
    }

    public View getBlurBgView() {
        return blurBgView;
    }

    public ImageView getTailFrameView() {
        return tailFrameView;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setContainerSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
