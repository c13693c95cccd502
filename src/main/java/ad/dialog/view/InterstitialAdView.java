/*
 * Builds, sizes and shows an interstitial ad view for a native ad. initView picks a layout from
 * the tracker's style and inflates it, fills its text, images and click handlers from adData, and
 * adds it to this view with the close button hidden. isAdValid reads position and size values from
 * eventTracker, fits them to the window, sets this view's layout params and per-style child sizes,
 * and writes the final geometry back into the tracker; it returns false when a value can't be
 * parsed or the offset falls outside the window. setImageViewParams or setMediaViewParams then
 * place the creative over a cropped background, renderAdWithUrl reveals the close button after a
 * delay, and closeAd recycles the background bitmap. isAdValid relies on layoutType, rootView and
 * the child views that initView sets, so initView must run first.
 */
package ad.dialog.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.s.j.StringDecoder;
import com.baidu.adapter.RatioFrameLayout;
import com.xxz.sjzhfd.R;

import app.crypto2.Decryptor;
import java.util.Map;
import app.image.loader.ImageLoader;
import ad.res.image.asset.defaults.DefaultImages;
import ad.base.AdManager;
import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.weighted.pick.WeightedPicker;
import app.ads.view2.BaseAdView;
import app.toast.DensityUtil;
import app.toast.ViewUtils;
import app.util2.DeviceUtils;
import app.util2.IntPair;
import app.util2.LogUtils;
import app.ads.manager.AdSdkManager;

public class InterstitialAdView extends BaseAdView {

    private static final String TAG = StringDecoder.decode(new byte[]{}, 225);

    /**
     * Layout inflated from layoutResId in initView; every child view field below is looked up
     * inside it, and it is added to this view at the end of initView.
     */
    private ViewGroup rootView;

    private ImageView closeButton;

    private RatioFrameLayout mediaView;

    /**
     * Display size in pixels, read from the default display's metrics in initView; isAdValid uses
     * screenWidth to center a shrunk box horizontally, and style 1 uses both as the full-screen
     * box size.
     */
    private int screenWidth, screenHeight;

    /**
     * Style number taken from eventTracker.getStyle() in chooseLayout, set to 0 there for unknown
     * styles; isAdValid branches on it to size the child views.
     */
    private int layoutType;
    private int layoutResId;
    private TextView subtitleView;
    private TextView ctaView;
    private TextView descriptionView;
    private TextView tertiaryButton;
    /**
     * Margins of the ad box, parsed from tracker params in isAdValid, possibly recomputed there,
     * and written back to the tracker at the end.
     */
    private int leftOffset, topOffset;
    private int layoutWidth, layoutHeight;
    /**
     * Side length of the ad box: isAdValid parses it, may shrink it to fit the window, and copies
     * it into layoutHeight, so the box is square unless a style changes the height.
     */
    private int contentWidth;
    private TextView footerView;
    private TextView primaryButton;
    private int adWidth;
    /**
     * Either a mutable copy of the creative or the bitmap loaded for the background; closeAd
     * recycles it and clears the field.
     */
    private Bitmap backgroundBitmap;
    private boolean backgroundFilled;
    private TextView secondaryButton;
    private boolean finished;
    private LinearLayout logoLayout;
    private TextView titleView;
    private TextView headlineView;
    private ActivityBridge webClient;
    /**
     * Bitmap loaded from adData's fallback image URL and shown in iconView.
     */
    private Bitmap iconBitmap;
    private ImageView iconView;

    /**
     * adData and eventTracker, used throughout this class, are inherited fields; nothing is built
     * here, initView does the setup.
     */
    public InterstitialAdView(@NonNull Context context, @NonNull NativeAdData adData) {
        super(context, adData);
    }

    /**
     * These static accessors let the anonymous listeners below read and write this view's private
     * fields through an explicit instance.
     */
    public static Bitmap getIconBitmap(InterstitialAdView adView) {
        return adView.iconBitmap;
    }

    /**
     * Every AdSlot2 getter in this group returns the same eventTracker; the callbacks use them
     * only to read the template or to stop early when the tracker is null.
     */
    public static AdSlot2 getConfigCallback(InterstitialAdView adView) {
        return adView.eventTracker;
    }

    public static AdSlot2 getMediaCallback(InterstitialAdView adView) {
        return adView.eventTracker;
    }

    public static Bitmap getBackgroundBitmap(InterstitialAdView adView) {
        return adView.backgroundBitmap;
    }

    /**
     * Stores the bitmap and returns it, so a caller can assign and use it in one expression.
     */
    public static Bitmap setIconBitmap(InterstitialAdView adView, Bitmap bitmap) {
        adView.iconBitmap = bitmap;
        return bitmap;
    }

    public static AdSlot2 getLayoutCallback(InterstitialAdView adView) {
        return adView.eventTracker;
    }

    public static ImageView getIconView(InterstitialAdView adView) {
        return adView.iconView;
    }

    public static Bitmap setBackgroundBitmap(InterstitialAdView adView, Bitmap bitmap) {
        adView.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static AdSlot2 getSuccessCallback(InterstitialAdView adView) {
        return adView.eventTracker;
    }

    public static ImageView getCloseButton(InterstitialAdView adView) {
        return adView.closeButton;
    }

    public static AdSlot2 getFailCallback(InterstitialAdView adView) {
        return adView.eventTracker;
    }

    public static AdSlot2 getImageCallback(InterstitialAdView adView) {
        return adView.eventTracker;
    }

    public static AdSlot2 getModeCallback(InterstitialAdView adView) {
        return adView.eventTracker;
    }

    @Override
    public void initView() {
        // The layout must be chosen first, because layoutResId is only set there and the inflate
        // call below needs it.
        chooseLayout();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Decryptor.decrypt2(new byte[]{}, 148));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();

        // The display metrics give the full display size in pixels, stored for isAdValid's
        // horizontal centering and for the full-screen style.
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Inflated with a null parent, so the layout is not attached yet; it is added to this view
        // with its own params at the end of this method.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);

        // Any of these lookups returns null when the chosen layout lacks that id; iconView,
        // ctaView, descriptionView and titleView are null-checked below, while closeButton and
        // mediaView are used without a check, so every layout must contain them.
        closeButton = rootView.findViewById(R.id.xuo);
        mediaView = rootView.findViewById(R.id.zt6);
        descriptionView = rootView.findViewById(R.id.hls);
        titleView = rootView.findViewById(R.id.ry1);
        iconView = rootView.findViewById(R.id.xwm);
        ctaView = rootView.findViewById(R.id.n7a);
        logoLayout = rootView.findViewById(R.id.jh0);
        View feedbackView = rootView.findViewById(R.id.ypo);
        // getData fills the optional card section inside rootView, so it has to come after the
        // inflate.
        getData();
        // The builder is kept in the inherited container field so the text section below can
        // register more view ids on it.
        ViewBinder.Builder builder = container = new ViewBinder.Builder(rootView)
                .setIconImageId(R.id.zt6)
                .setMainImageId(R.id.jh0);
        if (iconView != null) {
            builder.setCallToActionId(iconView.getId());
        }

        mediaView.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT); //方向

        // The feedback view and the media view go into the inherited childViews list, as titleView
        // does later.
        childViews.add(feedbackView);
        childViews.add(mediaView);
        // The fallback image is fetched only when there is an icon view to show it in and a URL to
        // load; a failed load leaves the icon empty.
        if (iconView != null && !TextUtils.isEmpty(adData.getFallbackImageUrl())) {  //添加图片
            loadImage(adData.getFallbackImageUrl(), new app.image.ImageLoader.LoadListener() {
                @Override
                public void onLoadFail(String imgUrl, String errorInfo) {
                }

                @Override
                public void onLoadSuccess(String imgUrl, Bitmap bitmap) {
                    // If the tracker is gone by the time the asynchronous load returns, the bitmap
                    // is dropped and the icon stays empty.
                    if (getImageCallback(InterstitialAdView.this) == null) {
                        LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 11),
                                Decryptor.decrypt2(new byte[]{}, 216));
                        return;
                    }

                    setIconBitmap(InterstitialAdView.this, bitmap);
                    getIconView(InterstitialAdView.this).setImageBitmap(getIconBitmap(InterstitialAdView.this));

                }
            });
        }

        // tips starts as the title or a decoded fallback, text as the description or empty, and
        // ctaText as the button text or a decoded fallback.
        String tips;
        if (!TextUtils.isEmpty(adData.getTitle())) {
            tips = adData.getTitle();
        } else {
            tips = Decryptor.decrypt2(new byte[]{}, 144);
        }
        String text;
        if (!TextUtils.isEmpty(adData.getDesc())) {
            text = adData.getDesc();
        } else {
            text = "";
        }
        String ctaText;
        if (!TextUtils.isEmpty(adData.getButtonText())) {
            ctaText = adData.getButtonText();
        } else {
            ctaText = StringDecoder.decode(new byte[]{}, 23);
        }
        // ctaView shows the title text and is registered with the binder as its title view.
        if (ctaView != null) {
            ctaView.setText(tips);
            container.setTitleId(ctaView.getId());
        }
        // descriptionView prefers the description and falls back to tips: with title "Sale" and an
        // empty description it becomes visible and shows "Sale".
        if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(tips)) {
            if (!TextUtils.isEmpty(text)) {
                tips = text;
            }
            if (descriptionView != null) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(tips);
                container.setTextId(descriptionView.getId());
            }
        }
        // titleView shows the button text, joins childViews, and is registered with the binder
        // through setMediaViewId using its own id.
        if (titleView != null) {
            childViews.add(titleView);
            titleView.setText(ctaText);
            container.setMediaViewId(R.id.ry1);
        }

        // Hidden but still taking space in the layout; renderAdWithUrl later makes it visible or
        // removes it.
        closeButton.setVisibility(INVISIBLE);
        getDownloadListener();
        // rootView fills this view and is centered inside it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }

    /**
     * Fills the optional card: with an empty title it logs and returns, leaving the card at the
     * layout's own visibility; otherwise it shows the card, sets title, source and description,
     * and gives three buttons decoded labels and click reporters. Any failure, such as an id
     * missing from the chosen layout, is caught and logged, so initView carries on without the
     * card.
     */
    private void getData() {
        try {
            String mTitle = adData.getTitle();
            if (TextUtils.isEmpty(mTitle)) { //标题
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 138)
                        , StringDecoder.decode(new byte[]{}, 96));
                return;
            }

            RelativeLayout ad_card_view = (RelativeLayout) rootView.findViewById(R.id.vy8);
            headlineView = (TextView) rootView.findViewById(R.id.fs7); //标题
            subtitleView = (TextView) rootView.findViewById(R.id.qr8);   //来源
            footerView = (TextView) rootView.findViewById(R.id.a0d);  //广告说明
            primaryButton = (TextView) rootView.findViewById(R.id.qq); //按钮
            secondaryButton = (TextView) rootView.findViewById(R.id.mwr);//按钮1
            tertiaryButton = (TextView) rootView.findViewById(R.id.c0h); //按钮2

            ad_card_view.setVisibility(VISIBLE);

            String appName = adData.getSource();   //来源
            String adDes = adData.getDesc(); //说明


            headlineView.setText(mTitle);
            subtitleView.setText(appName);
            footerView.setText(adDes);

            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 230)
                    , Decryptor.decrypt2(new byte[]{}, 37) + mTitle
                            + StringDecoder.decode(new byte[]{}, 120) + appName
                            + Decryptor.decrypt2(new byte[]{}, 7) + adDes);

            primaryButton.setText(StringDecoder.decode(new byte[]{}, 57)); //点击按钮的文字
            // Each button reports its own ClickType along with the tapped view, so the three
            // clicks can be told apart.
            primaryButton.setOnClickListener(v -> {
                onPrimaryClick(v);
            });

            secondaryButton.setText(Decryptor.decrypt2(new byte[]{}, 247));
            secondaryButton.setOnClickListener(v -> {
                onSecondaryClick(v);
            });
            tertiaryButton.setText(StringDecoder.decode(new byte[]{}, 210));
            tertiaryButton.setOnClickListener(v -> {
                onTertiaryClick(v);
            });

        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 73)
                    , StringDecoder.decode(new byte[]{}, 39) + e);
        }
    }

    private void onSecondaryClick(View v) {
        adData.reportClick(AdInfo3.RegisterViewClickListener.ClickType.SECONDARY, v);
    }


    private void onTertiaryClick(View v) {
        adData.reportClick(AdInfo3.RegisterViewClickListener.ClickType.TERTIARY, v);
    }

    private void onPrimaryClick(View v) {
        adData.reportClick(AdInfo3.RegisterViewClickListener.ClickType.PRIMARY, v);
    }



    @Override
    public boolean isAdValid() {
        try {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 120)
                    , Decryptor.decrypt2(new byte[]{}, 132) + eventTracker.getPlacementId());
            // Window size comes from the current activity, while screenWidth and screenHeight came
            // from display metrics in initView; the vertical checks below use the window size.
            IntPair windowSize = DeviceUtils.getWindowSize(AdManager.getSharedInstance().getCurrentActivity());
            int windowWidth = windowSize.getFirst();
            int windowHeight = windowSize.getSecond();

            boolean isHorizontal = false;
            // Integer.parseInt throws NumberFormatException on a missing or non-numeric param,
            // which the outer catch turns into a logged event and a false result.
            int originWidth = Integer.parseInt(eventTracker.getParam(StringDecoder.decode(new byte[]{}, 121)));
            int originHeight = Integer.parseInt(eventTracker.getParam(Decryptor.decrypt2(new byte[]{}, 2)));
            // A zero in either configured dimension counts as no configured size; when a size is
            // configured, isHorizontal stays false, which later selects the square built from the
            // window height.
            boolean hasDefault = originWidth == 0 || originHeight == 0;
            if (hasDefault) {
                // Without a configured size, fall back to the window size along the current orientation
                isHorizontal = ViewUtils.isLandscape(AdSdkManager.getInstance().getContext());
                if (isHorizontal) {
                    originHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    originWidth = windowWidth;
                } else {
                    originHeight = windowHeight;
                    originWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            // The picked pair is read by the layout listener below as percent positions, first
            // across the window and second down it.
            Pair<Integer, Integer> horizontalPick = WeightedPicker.pickWeighted(eventTracker.getParam(StringDecoder.decode(new byte[]{}, 18)));
            int firstValue = horizontalPick.first; //左
            int secondValue = horizontalPick.second; //顶

            // One percent of the window in pixels: a 1080x2340 window gives 10.8 and 23.4.
            float perWidth = windowWidth / 100f;
            float perHeight = windowHeight / 100f;

            // Fixed margins that the listener uses when both percents are -1 and the template
            // matches none of the known ones.
            int defaultLeft = Integer.parseInt(eventTracker.getParam(StringDecoder.decode(new byte[]{}, 114)));
            int defaultTop = Integer.parseInt(eventTracker.getParam(Decryptor.decrypt2(new byte[]{}, 78)));

            // Box side length and margins from config; they become the layout params and are
            // written back to the tracker at the end.
            contentWidth = Integer.parseInt(eventTracker.getParam(StringDecoder.decode(new byte[]{}, 251)));

            leftOffset = Integer.parseInt(eventTracker.getParam(Decryptor.decrypt2(new byte[]{}, 85)));
            topOffset = Integer.parseInt(eventTracker.getParam(Decryptor.decrypt2(new byte[]{}, 202)));

            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 251)
                    , StringDecoder.decode(new byte[]{}, 184) + eventTracker.getPlacementId());

            LogUtils.debug(StringDecoder.decode(new byte[]{}, 120)
                    , Decryptor.decrypt2(new byte[]{}, 82)
                            + windowWidth);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 83)
                    , StringDecoder.decode(new byte[]{}, 237)
                            + windowHeight);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 146)
                    , StringDecoder.decode(new byte[]{}, 234)
                            + originWidth);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 83)
                    , StringDecoder.decode(new byte[]{}, 62)
                            + originHeight);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 76)
                    , StringDecoder.decode(new byte[]{}, 72)
                            + firstValue);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 233)
                    , Decryptor.decrypt2(new byte[]{}, 169)
                            + secondValue);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 95)
                    , StringDecoder.decode(new byte[]{}, 168)
                            + screenWidth);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 35)
                    , Decryptor.decrypt2(new byte[]{}, 216)
                            + screenHeight);
            // When the box would run past the window bottom, it is shrunk to the space below
            // topOffset and recentered on the screen: contentWidth 800, topOffset 300, window
            // height 1000 and screen width 1080 give a 700 box with leftOffset 190.
            if ((contentWidth + topOffset) > windowHeight) {
                contentWidth = windowHeight - topOffset;
                leftOffset = (screenWidth - contentWidth) / 2;
            } else {
                // Otherwise a top offset beyond the window height rejects the ad and marks it
                // inactive before any layout change.
                if (topOffset > windowHeight) {
                    eventTracker.logEvent(StringDecoder.decode(new byte[]{}, 132)
                            , StringDecoder.decode(new byte[]{}, 229)
                            , ""
                            , "");
                    active = false;
                    return false;
                }
            }


            // The box height copies the width, so the box starts square.
            layoutHeight = contentWidth;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 184)
                    , Decryptor.decrypt2(new byte[]{}, 111)
                            + topOffset);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 146)
                    , StringDecoder.decode(new byte[]{}, 59)
                            + leftOffset);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 29)
                    , StringDecoder.decode(new byte[]{}, 187) + contentWidth);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 202)
                    , Decryptor.decrypt2(new byte[]{}, 167)
                            + layoutHeight);
            FrameLayout.LayoutParams layoutParams;
            // A non-zero size is used as is; a zero size makes the box a square of the window
            // width when isHorizontal is set, else of the window height, and installs a listener
            // that positions the box by percent once it is laid out.
            if (contentWidth != 0 && layoutHeight != 0) {
                layoutParams = new FrameLayout.LayoutParams(contentWidth, layoutHeight);
            } else {
                if (isHorizontal) {
                    layoutParams = new FrameLayout.LayoutParams(windowWidth, windowWidth);
                } else {
                    layoutParams = new FrameLayout.LayoutParams(windowHeight, windowHeight);
                }


                ViewTreeObserver viewTreeObserver = getViewTreeObserver();
                // The listener is never removed; on each layout pass it returns early while this
                // view's size is unchanged, and otherwise recomputes margins so the view's center
                // sits on the chosen percent point.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Last measured size of this view, kept between layout passes so an unchanged
                    // size skips the work.
                    public int lastHeight = 0, lastWidth = 0;
                    public int topMargin, leftMargin;

                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight == getHeight() &&
                                lastWidth == getWidth()) {
                            return;
                        }

                        int percentHeight = secondValue;
                        int percentWidth = firstValue;
                        lastHeight = getHeight();
                        lastWidth = getWidth();
                        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 88)
                                , Decryptor.decrypt2(new byte[]{}, 250) + getMediaCallback(InterstitialAdView.this).getTemplate() + this);
                        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 62)
                                , Decryptor.decrypt2(new byte[]{}, 102) + windowWidth);
                        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 128)
                                , StringDecoder.decode(new byte[]{}, 169) + windowHeight);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 200)
                                , StringDecoder.decode(new byte[]{}, 115) + percentWidth);
                        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 4)
                                , StringDecoder.decode(new byte[]{}, 69) + percentHeight);
                        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 235)
                                , StringDecoder.decode(new byte[]{}, 2) + lastWidth);
                        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 42)
                                , Decryptor.decrypt2(new byte[]{}, 233) + lastHeight);

                        // When both percents are -1, the template decides the point: the first
                        // template uses 20% down and 50% across in portrait, the second 80% down,
                        // the third the window center, and any other the fixed default margins.
                        if (percentHeight == -1 && percentWidth == -1) {

                            if (StringDecoder.decode(new byte[]{}, 12).equals(getConfigCallback(InterstitialAdView.this).getTemplate())) {

                                if (windowHeight > windowWidth) {
                                    percentHeight = 20;
                                    percentWidth = 50;
                                } else {
                                    percentHeight = 50;
                                    percentWidth = 20;
                                }

                                // Worked example: a 1000x2000 portrait window gives perHeight 20
                                // and perWidth 10, so a 300x300 view gets topMargin 20*20-150 =
                                // 250 and leftMargin 50*10-150 = 350.
                                topMargin = (int) (percentHeight * perHeight) - lastHeight / 2;
                                leftMargin = (int) (percentWidth * perWidth) - lastWidth / 2;
                            } else if (Decryptor.decrypt2(new byte[]{}, 74).equals(getLayoutCallback(InterstitialAdView.this).getTemplate())) {

                                if (windowHeight > windowWidth) {
                                    percentHeight = 80;
                                    percentWidth = 50;
                                } else {
                                    percentHeight = 50;
                                    percentWidth = 80;
                                }


                                topMargin = (int) (percentHeight * perHeight) - lastHeight / 2;
                                leftMargin = (int) (percentWidth * perWidth) - lastWidth / 2;
                            } else if (getModeCallback(InterstitialAdView.this).getTemplate().equals(StringDecoder.decode(new byte[]{}, 113))) {

                                percentHeight = 50;
                                percentWidth = 50;

                                topMargin = (int) (percentHeight * perHeight) - lastHeight / 2;
                                leftMargin = (int) (percentWidth * perWidth) - lastWidth / 2;
                            } else {
                                // The fixed defaults are applied as raw pixel margins, not as
                                // percents.
                                topMargin = defaultTop;
                                leftMargin = defaultLeft;
                            }

                        } else {
                            // A -1 in either percent becomes 50, and the vertical percent is
                            // flipped to count from the bottom: a configured 30 puts the view's
                            // center at 70% of the window height.
                            if (percentHeight == -1) {
                                percentHeight = 50;
                            }
                            percentHeight = 100 - percentHeight;

                            if (percentWidth == -1) {
                                percentWidth = 50;
                            }
                            topMargin = (int) (percentHeight * perHeight) - lastHeight / 2;
                            leftMargin = (int) (percentWidth * perWidth) - lastWidth / 2;

                        }


                        // Margins only apply when this view's params are FrameLayout params;
                        // setLayoutParams is called either way, which requests a new layout pass.
                        ViewGroup.LayoutParams vlp = getLayoutParams();
                        if (vlp instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) vlp;
                            flp.topMargin = topMargin;
                            flp.leftMargin = leftMargin;
                        }
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 239)
                                , Decryptor.decrypt2(new byte[]{}, 138) + percentWidth);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 91)
                                , StringDecoder.decode(new byte[]{}, 215) + percentHeight);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 64)
                                , StringDecoder.decode(new byte[]{}, 164) + leftMargin);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 236)
                                , StringDecoder.decode(new byte[]{}, 32) + topMargin);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 13)
                                , StringDecoder.decode(new byte[]{}, 39) + vlp.width);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 145)
                                , Decryptor.decrypt2(new byte[]{}, 7) + vlp.height);
                        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 15)
                                , StringDecoder.decode(new byte[]{}, 198) + lastWidth);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 58)
                                , StringDecoder.decode(new byte[]{}, 127) + lastHeight);

                        setLayoutParams(vlp);
                    }
                });
            }
            // Configured offsets go on the new params now and are set again after the style
            // branches, which may change them.
            layoutParams.topMargin = topOffset;
            layoutParams.leftMargin = leftOffset;

            // Styles 4 to 6 size titleView from the box: style 4 with contentWidth 700 gives width
            // 300 and height 133 (300*4/9); style 5 keeps the width and caps the height at
            // layoutHeight/6; style 6 also pushes mediaView down by layoutHeight/20 and sizes the
            // title like style 4.
            if (layoutType > 3 && layoutType < 7) {
                ViewGroup.LayoutParams layoutParams1 = titleView.getLayoutParams();
                int w = layoutParams1.width, h = layoutParams1.height;
                if (layoutType == 4) {
                    w = contentWidth * 3 / 7;
                    h = w * 4 / 9;
                } else if (layoutType == 5) {
                    h = layoutHeight / 6;
                } else if (layoutType == 6) {
                    try {
                        // The cast throws, and is caught here, when mediaView's params are not
                        // RelativeLayout params in that layout.
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                        layoutParams2.topMargin = layoutHeight / 20;
                        mediaView.setLayoutParams(layoutParams2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    w = contentWidth * 3 / 7;
                    h = w * 4 / 9;
                }
                // The height only shrinks to h and never grows; the width is set to w.
                if (layoutParams1.height > h)
                    layoutParams1.height = h;
                layoutParams1.width = w;
                // Text size is two fifths of the title height converted to sp: the title is capped
                // at 18, the description uses it as is, and ctaView gets 5 more.
                float textSize = DensityUtil.pxToSp(getContext(), layoutParams1.height * 2 / 5);

                titleView.setTextSize(textSize > 18 ? 18 : textSize);
                titleView.setLayoutParams(layoutParams1);
                descriptionView.setTextSize(textSize);

                // Looked up again by the same id, so it is the same view as the ctaView field
                // whenever the layout has it.
                TextView ctaView = rootView.findViewById(R.id.n7a);
                if (ctaView != null)
                    ctaView.setTextSize(textSize + 5);
            } else if (layoutType == 1) {
                // Style 1 fills the parent with no margins and records the screen size as the box
                // size, so the tracker receives screen dimensions; the media keeps a 16:9 ratio.
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                contentWidth = screenWidth;
                layoutHeight = screenHeight;
                leftOffset = 0;
                topOffset = 0;
                mediaView.setRatio(16f / 9f);
            } else if (layoutType == 2) {
            } else if (layoutType == 3) {
                // Style 3 makes the box 4:3, so a width of 640 gives height 480, and layoutHeight
                // follows for the tracker. Text sizes scale from a 720 px reference width: at
                // contentWidth 720 the CTA is 40 px and the description 33 px.
                layoutParams.height = layoutHeight = layoutParams.width * 3 / 4;
                if (ctaView != null)
                    ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 40 / 720);
                if (descriptionView != null)
                    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 33 / 720);
                if (titleView != null) {
                    ViewGroup.LayoutParams layoutParams1 = titleView.getLayoutParams();
                    layoutParams1.width = contentWidth / 2;
                    // Title height keeps a 110:598 ratio to the box width, so 598 gives 110 px,
                    // and its text is 40% of that height converted to sp.
                    layoutParams1.height = contentWidth * 110 / 598;

                    titleView.setTextSize(DensityUtil.pxToSp(getContext(), contentWidth * 110.0F / 598.0F) * 4 / 10);
                    titleView.setLayoutParams(layoutParams1);
                }
                // Shows the bundled default ad icon in the layout's icon slot.
                ImageView ad_iconImage = rootView.findViewById(R.id.gtd);
                ImageLoader.with(getContext()).load(DefaultImages.AD_ICON).into(ad_iconImage);
            } else {
                if (ctaView != null)
                    ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 30 / 720);
                if (descriptionView != null)
                    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 33 / 720);
                if (iconView != null) {
                    ViewGroup.LayoutParams imageParam = iconView.getLayoutParams();
                    imageParam.height = imageParam.width = contentWidth * 18 * 3 / 720;
                    iconView.setLayoutParams(imageParam);
                }
                if (titleView != null) {
                    ViewGroup.LayoutParams layoutParams1 = titleView.getLayoutParams();
                    layoutParams1.width = contentWidth / 2;
                    layoutParams1.height = contentWidth * 110 / 598;

                    titleView.setTextSize(DensityUtil.pxToSp(getContext(), contentWidth * 110.0F / 598.0F) * 4 / 10);
                    titleView.setLayoutParams(layoutParams1);
                }
                ImageView ad_iconImage = rootView.findViewById(R.id.gtd);
                ImageLoader.with(getContext()).load(DefaultImages.AD_ICON).into(ad_iconImage);
            }
            layoutParams.topMargin = topOffset;
            layoutParams.leftMargin = leftOffset;
            setLayoutParams(layoutParams);

            // The final geometry is written back to the tracker as strings, after any shrink or
            // style change.
            eventTracker.putParam(Decryptor.decrypt2(new byte[]{}, 234)
                    , contentWidth + "");
            eventTracker.putParam(Decryptor.decrypt2(new byte[]{}, 152)
                    , layoutHeight + "");
            eventTracker.putParam(Decryptor.decrypt2(new byte[]{}, 76)
                    , leftOffset + "");
            eventTracker.putParam(Decryptor.decrypt2(new byte[]{}, 133)
                    , topOffset + "");

            LogUtils.debug(StringDecoder.decode(new byte[]{}, 48)
                    , Decryptor.decrypt2(new byte[]{}, 212)
                            + leftOffset);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 2)
                    , StringDecoder.decode(new byte[]{}, 214) + topOffset);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 213)
                    , StringDecoder.decode(new byte[]{}, 243) + contentWidth);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 94)
                    , StringDecoder.decode(new byte[]{}, 24) + layoutHeight);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 123)
                    , StringDecoder.decode(new byte[]{}, 101) + layoutParams.width);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 68)
                    , Decryptor.decrypt2(new byte[]{}, 231) + layoutParams.height);

            return true;
        } catch (Exception e) {
            eventTracker.logEvent(Decryptor.decrypt2(new byte[]{}, 157)
                    , Decryptor.decrypt2(new byte[]{}, 89)
                    , ""
                    , "");
            LogUtils.warnWithThrowable(StringDecoder.decode(new byte[]{}, 183)
                    , Decryptor.decrypt2(new byte[]{}, 69) + eventTracker.getPlacementId() + Decryptor.decrypt2(new byte[]{}, 42), e);
            return false;
        }
    }


    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.tla);

        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // Images under 150 px on either side are shown at their own pixel size rather than
        // stretched; larger ones fill mediaView and scale with FIT_CENTER.
        if (imgWidth < 150 || imgHeight < 150) {
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
        }

        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 233)
                , StringDecoder.decode(new byte[]{}, 79) + layoutType + Decryptor.decrypt2(new byte[]{}, 117) + mediaView.getRatio());
        // A mutable RGB_565 copy serves as the background and is kept in backgroundBitmap so
        // closeAd can recycle it without touching the original bitmap.
        Bitmap background = backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // The background must be added before imageView, because later children of a FrameLayout
        // draw on top of earlier ones.
        fillBackground(mediaView, background);
        mediaView.addView(imageView, layoutParams);

        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The given media view spans the full width at its own height, centered over a background
        // built from adData's image.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        fillBackground(this.mediaView, adData.getImage());
        this.mediaView.addView(mediaView, layoutParams);
        setGGLogo(logoLayout);
    }

    /* Adds a cropped background image with an overlay; without a bitmap the ad image URL is loaded instead */
    private void fillBackground(RatioFrameLayout container, Bitmap bitmap) {
        // Layers are added in order: the center-cropped bitmap, then the overlay drawable
        // stretched with FIT_XY, then whatever the caller adds afterward.
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            ImageView blurImageView = createImageView(getContext(), bitmap);
            blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(blurImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.j1n);
            container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // An empty placeholder and the overlay are added before the asynchronous load, so
                // the loaded bitmap later lands beneath the overlay and beneath the creative the
                // caller adds next.
                ImageView alphaBackground = createImageView(getContext(), null);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(alphaBackground, layoutParams);

                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.j1n);
                container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(url, new app.image.ImageLoader.LoadListener() {
                    @Override
                    public void onLoadFail(String imgUrl, String errorInfo) {
                        // If the tracker is gone when the load fails, nothing changes; otherwise
                        // the container falls back to a solid color parsed from a decoded string.
                        if (getFailCallback(InterstitialAdView.this) == null) {
                            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 2)
                                    , Decryptor.decrypt2(new byte[]{}, 88));
                            return;
                        }
                        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 80)
                                , Decryptor.decrypt2(new byte[]{}, 136)
                                        + errorInfo);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 243)));
                    }

                    @Override
                    public void onLoadSuccess(String imgUrl, Bitmap bitmap) {
                        if (getSuccessCallback(InterstitialAdView.this) == null) {
                            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 52)
                                    , Decryptor.decrypt2(new byte[]{}, 155));
                            return;
                        }

                        if (bitmap != null) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 142)
                                    , StringDecoder.decode(new byte[]{}, 239));
                            // A loaded bitmap is kept in backgroundBitmap so closeAd recycles it;
                            // a null bitmap falls back to a solid color instead.
                            setBackgroundBitmap(InterstitialAdView.this, bitmap);
                            alphaBackground.setImageBitmap(getBackgroundBitmap(InterstitialAdView.this));
                        } else {
                            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 101)
                                    , StringDecoder.decode(new byte[]{}, 78));
                            container.setBackgroundColor(Color.parseColor(Decryptor.decrypt2(new byte[]{}, 75)));
                        }
                    }
                });
            } else {
                // With neither a bitmap nor a URL, the container only gets a solid color.
                container.setBackgroundColor(Color.parseColor(Decryptor.decrypt2(new byte[]{}, 203)));
            }
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 9)
                , Decryptor.decrypt2(new byte[]{}, 50));
    }

    /**
     * Wires the clicks: this whole view swallows taps, the close button closes the ad, and
     * titleView gets the base class's download handling. It must run after closeButton is found,
     * since closeButton is used without a null check.
     */
    private void getDownloadListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks on the ad area
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        if (titleView != null) {
            setDownloadListener(titleView);
        }

    }

    /**
     * Closes the ad and recycles the background bitmap.
     */
    @Override
    public void closeAd() {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 46)
                , StringDecoder.decode(new byte[]{}, 253) + eventTracker.getPlacementId());
        super.closeAd();
        // The base close runs first; the bitmap is then recycled and the field cleared, so a
        // second call skips it.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 205);
    }

    /**
     * 选择某种布局
     */
    private void chooseLayout() {
        // Styles 1 to 6 each map to their own layout, and 7 shares style 3's layout but keeps
        // layoutType 7, so isAdValid sizes it in the default branch; any other style becomes 0
        // with the default layout.
        switch (layoutType = eventTracker.getStyle()) {
            case 1:
                layoutResId = R.layout.d1v;
                break;
            case 2:
                layoutResId = R.layout.iri;
                break;
            case 3:
            case 7:
                layoutResId = R.layout.cj0;
                break;
            case 4:
                layoutResId = R.layout.lwp;
                break;
            case 5:
                layoutResId = R.layout.qq7;
                break;
            case 6:
                layoutResId = R.layout.pv2;
                break;
            default:
                layoutType = 0;
                layoutResId = R.layout.djt;
                break;
        }
    }

    @Override
    public void renderAdWithUrl(ActivityBridge webClient, String url) {
        // Base rendering runs first; the rest only decides the close button's visibility, and any
        // exception there is printed and ignored.
        super.renderAdWithUrl(webClient, url);
        try {
            Map<String, String> configs = eventTracker.getExtras();

            // hide is true only when the extras are non-empty and map the decoded key to the
            // decoded value; the close button is then removed from the layout entirely.
            boolean hide = configs != null && configs.size() > 0 && TextUtils.equals(configs.get(
                    StringDecoder.decode(new byte[]{}, 52)
            ), Decryptor.decrypt2(new byte[]{}, 160));

            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 246)
                    , StringDecoder.decode(new byte[]{}, 221) + hide);
            if (!hide) {
                // getPriority gives a delay in milliseconds for postDelayed; new Handler() binds
                // to the calling thread's Looper, so this must run on a thread that has one. A
                // delay of zero or less shows the button at once.
                int time = getPriority(eventTracker);
                if (time > 0) {
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      getCloseButton(InterstitialAdView.this).setVisibility(VISIBLE);
                                                  }
                                              }, time
                    );
                } else {
                    closeButton.setVisibility(VISIBLE);
                }
            } else {
                closeButton.setVisibility(GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
