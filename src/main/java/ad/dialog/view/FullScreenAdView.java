/*
 * Shows a full-screen native ad with a close countdown. initView inflates a landscape or portrait
 * layout based on the remote orientation setting, fills in the title, summary, action button and
 * host-app info, registers the clickable child views and wires up the listeners. Media arrives
 * later through setImageViewParams (a bitmap) or setMediaViewParams (a view); both fill
 * mediaContainer and then put the logo layout in its bottom-right corner, so initView must run
 * first. A countdown timer is built in initView, started by renderAdWithUrl and cancelled by
 * closeAd.
 */
package ad.dialog.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.adapter.RatioFrameLayout;
import com.torlavel.ripple.RippleButtonView;
import com.strings.decoder.StringDecoder;
import com.xxz.app.R;

import app.config.remote.PromoManager;
import app.image.ImageLoader;
import app.util2.LogUtils;
import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import app.text.codec.runtime.impl.TextDecoder;

public class FullScreenAdView extends BaseAdView {

    private static final String logTag = TextDecoder.decode(new byte[]{}, 224);

    private ViewGroup rootView;

    private RatioFrameLayout mediaContainer;
    private LinearLayout contentLayout;

    private boolean imageReady;

    private boolean mediaLoaded;

    private TextView closeButton;

    /**
     * Stays null until initView runs, which is why closeAd and renderAdWithUrl check it before
     * use.
     */
    private CountDownTimer closeTimer;

    public FullScreenAdView(Context context, NativeAdData target) {
        super(context, target);
    }

    /**
     * With a bitmap, adds a full-size image and then the overlay drawable, which draws on top
     * because it is added later. Without one, it adds an empty image view and the overlay right
     * away, so their stacking order is fixed before the image arrives. The load callback then sets
     * the bitmap into that view. If the URL is empty, nothing is added. In this class it is called
     * only from setMediaViewParams, with a null bitmap.
     */
    private void addImageLayers(RatioFrameLayout container, Bitmap bitmap) {

        if (bitmap != null) {
            container.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(-1, -1));

            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(R.drawable.ad_image_overlay);
            container.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {

                // 先添加一个空的ImageView
                ImageView imageView = createImageView(getContext(), null);
                container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));


                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.ad_image_overlay);
                container.addView(overlay, new FrameLayout.LayoutParams(-1, -1));

                // 加载图片后更新
                loadImage(url, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // A null tracker means the ad has been dropped, so the late result is
                        // ignored rather than drawn into the view.
                        if (getAdData(FullScreenAdView.this) == null) {
                            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 87), TextDecoder.decode(new byte[]{}, 236));
                            return;
                        }

                        if (bitmap == null) {
                            LogUtils.debug(TextDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 121));
                            return;
                        }
                        LogUtils.debug(TextDecoder.decode(new byte[]{}, 95), TextDecoder.decode(new byte[]{}, 247));
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 69) + error);
                    }
                });
            }
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 193));
    }

    /**
     * Reads the label, version name and icon of the app's own package and shows them in the
     * app-info views; the local names do not match the view ids they are bound to. If the package
     * cannot be found, the stack trace is printed and the views keep their inflated contents.
     */
    private void populateAppInfo() {
        TextView rate = rootView.findViewById(R.id.app_name_text);
        TextView title = rootView.findViewById(R.id.app_version_text);
        ImageView icon = rootView.findViewById(R.id.app_icon_image);

        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            int stringId = info.applicationInfo.labelRes;
            rate.setText(getContext().getResources().getString(stringId));
            title.setText(info.versionName);
            icon.setImageDrawable(info.applicationInfo.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
    }

    /**
     * The empty listener on the whole ad view consumes taps on the background so they do not reach
     * views underneath. The download listener goes on the ripple's inner button, not on the ripple
     * wrapper.
     */
    private void setListener(RippleButtonView rippleButtonView) {

        // 拦截背景点击
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        setDownloadListener(rippleButtonView.getButtonView());
    }

    /**
     * Static accessors let the anonymous timer and loader callbacks read these fields.
     */
    public static TextView getCloseButton(FullScreenAdView fullScreenAdView){
        return fullScreenAdView.closeButton;
    }

    public static AdSlot2 getAdData(FullScreenAdView fullScreenAdView){
        return fullScreenAdView.eventTracker;
    }

    /**
     * Cancelling first stops a later onFinish from calling closeAd again after the user has
     * already closed the ad.
     */
    @Override
    public void closeAd() {
        if (closeTimer != null) {
            closeTimer.cancel();
        }

        super.closeAd();
    }

    @Override
    public void initView() {

        // Orientation 0 selects the landscape layout; any other value selects portrait, and the
        // same choice is passed to mediaContainer as 0 or 1.
        int orientation = PromoManager.getInstance().getScreenOrientation();
        if (orientation == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ad_full_screen_landscape, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ad_full_screen_portrait, null);
        }

        TextView title = rootView.findViewById(R.id.ad_title);
        closeButton = rootView.findViewById(R.id.ad_close);

        mediaContainer = rootView.findViewById(R.id.ad_media_container);
        TextView summary = rootView.findViewById(R.id.ad_summary);
        RippleButtonView rippleButtonView = rootView.findViewById(R.id.ad_action_button);

        // Gives the ripple's inner button the id that the binder below registers as the media view
        // id.
        rippleButtonView.getButtonView().setId(R.id.ad_action_button_view);

        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setId(R.id.ad_logo_layout);


        // The binder maps each ad field to a view id inside rootView; the ids are the ones
        // assigned just above, including the new logo layout's id.
        container = new ViewBinder.Builder(rootView)
                .setMediaViewId(R.id.ad_action_button_view)
                .setTitleId(R.id.ad_title)
                .setTextId(R.id.ad_summary)
                .setIconImageId(R.id.ad_media_container)
                .setMainImageId(R.id.ad_logo_layout);


        if (orientation == 0) {
            mediaContainer.setScreenOrientation(0);
        } else {
            mediaContainer.setScreenOrientation(1);
        }

        // Runs for 4000 ms with a tick every 100 ms. The label shows remaining whole seconds plus
        // one; for example, 3950 ms gives 3 and shows 4, and 950 ms gives 0 and shows 1. A tick
        // reporting 4000 ms or more leaves the button untouched, so it only appears once the
        // countdown is under way. onFinish closes the ad automatically.
        closeTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                long second = millisUntilFinished / 1000;
                if (getCloseButton(FullScreenAdView.this) != null) {
                    if (second < 4) {
                        getCloseButton(FullScreenAdView.this).setVisibility(VISIBLE);
                        getCloseButton(FullScreenAdView.this).setText(StringDecoder.decode(new byte[]{}, 122) + (second + 1) + StringDecoder.decode(new byte[]{}, 118));
                    }
                }
            }

            @Override
            public void onFinish() {
                closeAd();
            }
        };


        // The cast needs the panel's parent in the inflated layout to be a FrameLayout. The panel
        // is registered as clickable before the adData check, so it is registered even when there
        // is no ad data.
        View lineView1 = rootView.findViewById(R.id.ad_content_panel);
        lineView1.setBackgroundColor(Color.WHITE);
        lineView1.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) lineView1.getLayoutParams();
        layoutParams1.setMargins(0, 0, 0, 0);
        lineView1.setLayoutParams(layoutParams1);
        childViews.add(lineView1);


        // Without ad data, the method returns before the texts, app info and listeners are set and
        // before rootView is attached, so the ad view stays empty.
        if (adData == null) {
            return;
        }

        String buttonText = null;
        String titleText = null;
        String lineText = null;
        if (rippleButtonView != null) {
            rippleButtonView.setButtonColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 96)));
            rippleButtonView.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 0)));
        }


        // Missing texts fall back: the description to an empty string, the title and button text
        // to fixed strings.
        if (!TextUtils.isEmpty(adData.getDesc())) {
            lineText = adData.getDesc();
        } else {
            lineText = "";
        }

        // 处理标题
        if (!TextUtils.isEmpty(adData.getTitle())) {
            titleText = adData.getTitle();
        } else {
            titleText = TextDecoder.decode(new byte[]{}, 75);
        }


        if (!TextUtils.isEmpty(adData.getButtonText())) {
            buttonText = adData.getButtonText();
        } else {
            buttonText = TextDecoder.decode(new byte[]{}, 161);
        }

        if (title != null) {
            if (!TextUtils.isEmpty(titleText)) {
                title.setText((CharSequence) titleText);
            }

        }

        // When the description is empty, the summary repeats the title instead, and it becomes
        // visible only if one of the two has text.
        if (!TextUtils.isEmpty(lineText) || !TextUtils.isEmpty(titleText)) {
            if (TextUtils.isEmpty(lineText)) {
                lineText = titleText;
            }

            summary.setVisibility(VISIBLE);
            summary.setText((CharSequence) lineText);
        }


        // These views, together with the content panel added earlier, make up childViews, the list
        // of registered ad child views.
        childViews.add(mediaContainer);
        childViews.add(rippleButtonView);

        rippleButtonView.getButtonView().setText(buttonText);

        populateAppInfo();

        setListener(rippleButtonView);

        LogUtils.debug(TextDecoder.decode(new byte[]{}, 211), TextDecoder.decode(new byte[]{}, 26));


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);

        // rootView is attached last, filling this view, only after every child is configured.
        addView(rootView, layoutParams);

    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 31);
    }

    @Override
    public boolean isAdValid() {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        return true;
    }


    @Override
    public void renderAdWithUrl(ActivityBridge activityBridge, String imageUrl) {
        super.renderAdWithUrl(activityBridge, imageUrl);

        if (closeTimer != null) {
            closeTimer.start();
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        if (bitmap == null) {
            LogUtils.debug(TextDecoder.decode(new byte[]{}, 84), TextDecoder.decode(new byte[]{}, 202));

            imageReady = false;
            if (eventTracker.getStatus() != -1) {
                eventTracker.onLoadFailed(TextDecoder.decode(new byte[]{}, 59), "");
            } else {
                AdSlot2.report(eventTracker.getValue(TextDecoder.decode(new byte[]{}, 25))
                        , AdSlot2.AdPlatform.DEFAULT
                        , eventTracker.getSlotId());
            }

            active = false;
            return;
        }

        // 创建ImageView
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.ad_image);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;

        // Images smaller than 150 px on either side keep their native size, centred; for example,
        // 120×300 is laid out at 120×300. Larger images fill the container and are fitted inside
        // it.
        if (bitmapWidth < 150 || bitmapHeight < 150) {
            layoutParams.width = bitmapWidth;
            layoutParams.height = bitmapHeight;

        }

        // Only landscape bitmaps change the container's ratio, using float division; for example,
        // 1280×720 gives about 1.78. Portrait and square images keep the ratio it already had.
        if (bitmapWidth > bitmapHeight) {
            mediaContainer.setRatio(1.0f * bitmapWidth / bitmapHeight);
        }

        mediaContainer.addView(imageView, layoutParams);

        // contentLayout is a single view and can have only one parent, so only one of the two
        // media setters may run for a given ad view.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(contentLayout, logoParams);

        setGGLogo(contentLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;


        mediaContainer.setRatio(4f / 3);

        LogUtils.debug(TextDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 79) + (4f / 3));
        addImageLayers(mediaContainer, null);

        mediaContainer.addView(view, layoutParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The logo layout is added last so it sits above the media and the overlay, in the
        // bottom-right corner.
        mediaContainer.addView(contentLayout, logoParams);

        setGGLogo(contentLayout);
    }
}
