/*
 * Builds and places a popup ad inside this view, using the slot data held in the inherited
 * eventTracker. initView must run first: it builds the view tree, fills the view fields and stores
 * adType, which isAdValid, onClick and setMediaViewParams then read. isAdValid works out the
 * popup's size, margins and extra controls from the slot's parameters, platform and template, and
 * returns whether that worked. pickWeightedItem picks a left/top percent pair from JSON weights,
 * and a global layout listener turns that pair into margins whenever the view's size changes.
 * setImageViewParams and setMediaViewParams add the creative into videoView.
 */
package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.ads.view2.BaseAdView;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import ad.base.AdSlot2;
import ad.base.ActivityBridge;
import ad.base.AdManager;
import app.milaria.util.AdViewHelper;
import app.util2.IntPair;
import app.util2.DeviceUtils;
import app.util2.LogUtils;
import app.toast.DensityUtil;
import app.toast.ViewUtils;
import app.messaging.ConfigStore.ActivityConfig;
import ads.plugin.BannerController;
import app.config.remote.PromoManager;
import app.ads.manager.AdSdkManager;
import app.crypto2.Decryptor;

import com.baidu.adapter.RatioFrameLayout;
import com.strings.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopupAdView extends BaseAdView {
    /**
     * Decrypted once, when the class is first loaded.
     */
    private static final String PRESET_TEXT = Decryptor.decrypt2(new byte[]{}, 43);

    /**
     * Root of the popup. It is either a plain FrameLayout or the inflated layout, and it is added
     * to this view in initView.
     */
    private ViewGroup rootView;
    private RelativeLayout contentLayout;
    /**
     * Holds the creative. setImageViewParams and setMediaViewParams add their views here, so
     * initView must have set it first.
     */
    private RatioFrameLayout videoView;
    /**
     * This field and the other view fields below are only found in the inflated layout. In the
     * plain FrameLayout branch of initView they stay null.
     */
    private ImageView topCloseButton;
    private ImageView backgroundImage;
    private ImageView touchArea;
    private ImageView secondaryIcon;
    private ImageView closeButton;

    private ActivityBridge adData2;

    /**
     * Slot type read in initView. The fallback branch of isAdValid may replace it, and onClick and
     * setMediaViewParams compare against the value it holds at that time.
     */
    private String adType;

    /**
     * Set to true only when isAdValid shows the sized close button for one platform.
     */
    private boolean countdownActive = false;

    public PopupAdView(@NonNull Context context, NativeAdData adViewConfig) {
        super(context, adViewConfig);
    }

    /**
     * Wires the close controls. Each view is null-checked because the plain FrameLayout branch of
     * initView creates none of them.
     */
    private void bindClickListeners() {
        if (topCloseButton != null) {
            topCloseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        // Tapping the background image closes the ad as well. isAdValid makes this view visible
        // only for some platforms.
        if (backgroundImage != null) {
            backgroundImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        // The listener returns true, so it consumes every touch on this area. Touches there never
        // reach the views beneath it.
        if (touchArea != null) {
            touchArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 49));
                    return true;
                }
            });
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 144));
                    closeAd();
                }
            });
        }

        // The no-op listener also marks this view clickable. isAdValid later calls
        // setClickable(false), which clears that flag again.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * This accessor and the three below all return the same eventTracker. The anonymous layout
     * listener in isAdValid reads the template through them.
     */
    public static AdSlot2 getDataSource(PopupAdView popupAdView) {
        return popupAdView.eventTracker;
    }

    public static AdSlot2 getDataSourceAlt(PopupAdView popupAdView) {
        return popupAdView.eventTracker;
    }

    public static AdSlot2 getDataSourceLast(PopupAdView popupAdView) {
        return popupAdView.eventTracker;
    }

    public static AdSlot2 getDataSourceFirst(PopupAdView popupAdView) {
        return popupAdView.eventTracker;
    }

    /**
     * Sets the close button to a square of f dp. When f is 10 or less, it first swaps in a copy of
     * the button's params with 22 px left and top margins. The width and height lines then change
     * that new params object. Example: f = 15 keeps the old margins and gives a side of
     * dipToPx(15). closeButton must exist, which holds only in the inflated branch of initView.
     */
    private void setMiColseClick(float f) {
        if (f <= 10){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(closeButton.getLayoutParams());
            layoutParams.setMargins(22, 22, 0, 0);
            closeButton.setLayoutParams(layoutParams);
        }
        // 获取 ImageView 的 LayoutParams
        closeButton.getLayoutParams().width = DensityUtil.dipToPx(AdSdkManager.getInstance().getApplication(), f);
        closeButton.getLayoutParams().height = DensityUtil.dipToPx(AdSdkManager.getInstance().getApplication(), f);
        // 通知布局参数已经发生变化
        closeButton.requestLayout();
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    /**
     * Builds the popup tree. If the slot type equals one decrypted value, the root is a
     * FrameLayout with background -1 (opaque white) and holds only a new RatioFrameLayout.
     * Otherwise the root is inflated from R.layout.ar6 and every view field is looked up in it.
     */
    @Override
    public void initView() {
        FrameLayout.LayoutParams layoutParams;
        adType = eventTracker.getSlotType();
        if (TextUtils.equals(adType,Decryptor.decrypt2(new byte[]{},148))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(-1);
            videoView = new RatioFrameLayout(getContext());
            rootView.addView(videoView);
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ar6, null);
            contentLayout = rootView.findViewById(R.id.ypo);
            videoView = rootView.findViewById(R.id.zt6);
            topCloseButton = rootView.findViewById(R.id.xuo);
            backgroundImage = rootView.findViewById(R.id.jvs);
            touchArea = rootView.findViewById(R.id.jm6);
            secondaryIcon = rootView.findViewById(R.id.m2w);
            closeButton = rootView.findViewById(R.id.rtz);
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        }
        // The binder's icon id R.id.zt6 is the same id as videoView in the inflated layout.
        container = new ViewBinder.Builder(rootView).setIconImageId(R.id.zt6);
        bindClickListeners();
        childViews.add(contentLayout);
        childViews.add(videoView);
        // Both branches use wrap_content params, so the root is centered inside this view.
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }

    @Override
    public String getAdType() {
        return eventTracker.getSlotType();
    }

    /**
     * Works out the popup's layout from the slot parameters. It returns true once the params are
     * applied and false if the try block throws.
     */
    @Override
    public boolean isAdValid() {
        // Turns this view's enabled and clickable flags off before the layout is worked out.
        setEnabled(false);
        setClickable(false);
        // getFirst is used as the window width and getSecond as the height throughout this method.
        IntPair io = DeviceUtils.getWindowSize(AdManager.getSharedInstance().getCurrentActivity());
        // These parses, and the ones for sl and st, come before the try block. A missing or
        // non-numeric value therefore throws out of isAdValid instead of making it return false.
        int parseInt = Integer.parseInt(eventTracker.getParam(Decryptor.decrypt2(new byte[]{},51)));
        int parseInt2 = Integer.parseInt(eventTracker.getParam(StringDecoder.decode(new byte[]{},217)));
        int widthi = io.getFirst();
        int heighti = io.getSecond();

        // If either size is zero, one axis fills the window and the other wraps. On a tablet the
        // width is the window width. On a phone the height is the window height: 1080x2340 gives
        // WRAP_CONTENT x 2340.
        if (parseInt == 0 || parseInt2 == 0) {
            if (ViewUtils.isTablet(AdSdkManager.getInstance().getContext())) {
                parseInt = widthi;
                parseInt2 = FrameLayout.LayoutParams.WRAP_CONTENT;
            } else {
                parseInt = FrameLayout.LayoutParams.WRAP_CONTENT;
                parseInt2 = heighti;
            }
        }

        // first is used as the left percent and second as the top percent. (-1, -1) means nothing
        // was picked.
        Pair<Integer, Integer> randomPair = pickWeightedItem(eventTracker.getParam(StringDecoder.decode(new byte[]{},150)));
        int lastint = randomPair.first;
        int lasttopmargin = randomPair.second;
        // perW is one percent of the window height and is applied to top percents. perH is one
        // percent of the window width and is applied to left percents. Example: a height of 2340
        // gives perW = 23.4.
        float perW = heighti / 100f;
        // sl and st are absolute pixel offsets, used as left and top margins and as the position
        // when no template matches.
        int sl = Integer.parseInt(eventTracker.getParam(Decryptor.decrypt2(new byte[]{},59)));
        float perH = widthi / 100f;
        int st = Integer.parseInt(eventTracker.getParam(StringDecoder.decode(new byte[]{},238)));
        // Two template values get wrap/wrap params. All others fill the width and wrap the height.
        FrameLayout.LayoutParams layoutParams = eventTracker.getTemplate().equalsIgnoreCase(Decryptor.decrypt2(new byte[]{},136)) ||
                eventTracker.getTemplate().equalsIgnoreCase(StringDecoder.decode(new byte[]{},195))  ? new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Debug output only. It does not change the layout.
        LogUtils.debug(StringDecoder.decode(new byte[]{},117),Decryptor.decrypt2(new byte[]{},120) + (eventTracker.getSlotId()) );
        LogUtils.debug(Decryptor.decrypt2(new byte[]{},165),StringDecoder.decode(new byte[]{},151) + (widthi) );
        LogUtils.debug(Decryptor.decrypt2(new byte[]{},56),Decryptor.decrypt2(new byte[]{},194) + (heighti) );
        LogUtils.debug(StringDecoder.decode(new byte[]{},16),Decryptor.decrypt2(new byte[]{},4) + (parseInt) );
        LogUtils.debug(Decryptor.decrypt2(new byte[]{},179),Decryptor.decrypt2(new byte[]{},5) + (parseInt2) );
        LogUtils.debug(Decryptor.decrypt2(new byte[]{},122),StringDecoder.decode(new byte[]{},232) + (lastint) );
        LogUtils.debug(StringDecoder.decode(new byte[]{},249),StringDecoder.decode(new byte[]{},88) + (lasttopmargin) );

        try {
            // The lower-cased platform, or an empty string when none is set. The platform checks
            // below compare against this.
            String channel = "";
            if (!TextUtils.isEmpty(eventTracker.getPlatform())) {
                channel = eventTracker.getPlatform().toLowerCase();
            }
            String str2 = adType;
            // 65535 is the "no match" value for c. The switch jumps on String.hashCode, and equals
            // then confirms the match, since different strings can share a hash. A case is entered
            // only if its number equals the hash of the string it compares.
            char c = 65535;
            switch (str2.hashCode()) {
                case -1396342996:
                    // When equals fails here, control falls through into default and breaks,
                    // leaving c unchanged.
                    if (str2.equals(Decryptor.decrypt2(new byte[]{},12))) {
                        c = 1;
                        break;
                    }
                default:
                    break;
                case -985760068:
                    if (str2.equals(StringDecoder.decode(new byte[]{},236))) {
                        c = 0;
                        break;
                    }
                    break;
            }

            // This branch is for c == 0, which uses the inflated layout. i6 is 10 dp in pixels and
            // is reused as the padding below.
            if (c == 0) {
                int i6 = DensityUtil.dipToPx(getContext(), 10.0f);
                LogUtils.debug(Decryptor.decrypt2(new byte[]{},130),StringDecoder.decode(new byte[]{},77) + (eventTracker.getTemplate()) );
                // Two templates keep a centered, wrap-height popup. Any other template gets a
                // colored backdrop and a height that fills the parent.
                if (eventTracker.getTemplate().equalsIgnoreCase(Decryptor.decrypt2(new byte[]{},242)) ||
                        eventTracker.getTemplate().equalsIgnoreCase(Decryptor.decrypt2(new byte[]{},91)) ) {
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},203)));
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                // For this platform, contentLayout becomes a square whose side is the window
                // width.
                if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{},22))) {
                    android.view.ViewGroup.LayoutParams layoutParams2 = contentLayout.getLayoutParams();
                    layoutParams2.height = io.getFirst();
                    layoutParams2.width = layoutParams2.height;
                    contentLayout.setLayoutParams(layoutParams2);
                }
                String str = eventTracker.getExtra();
                // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. If getExtra returns
                // null, contains throws and the method returns false.
                int i2 = AdSdkManager.getInstance().getActivity().getResources().getConfiguration().orientation;
                if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{},42)) && str.contains(StringDecoder.decode(new byte[]{},66)) && i2 == 2) {
                    android.view.ViewGroup.LayoutParams layoutParams3 = contentLayout.getLayoutParams();
                    // In landscape the content becomes 3/4 of the window width, with a 4:3 shape.
                    // Example: a width of 2340 gives 1755 x 1316, using integer division.
                    layoutParams3.width = (io.getFirst() * 3) / 4;
                    layoutParams3.height = (layoutParams3.width * 3) / 4;
                    contentLayout.setLayoutParams(layoutParams3);
                }
                if (TextUtils.equals(channel, Decryptor.decrypt2(new byte[]{},206)) || TextUtils.equals(channel, Decryptor.decrypt2(new byte[]{},43)) || TextUtils.equals(channel, StringDecoder.decode(new byte[]{},81))) {
                    contentLayout.setPadding(i6, i6, i6, i6);
                    contentLayout.setBackgroundResource(R.drawable.noh);
                    // PromoManager mode 0 shows only the background image, which closes the ad on
                    // tap. Any other mode shows view qfn and the top close button instead.
                    if (PromoManager.getTags().getMode() == 0) {
                        backgroundImage.setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.qfn).setVisibility(View.VISIBLE);
                        topCloseButton.setVisibility(View.VISIBLE);
                    }
                }
                if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{},121))) {
                    contentLayout.setPadding(i6, i6, i6, i6);
                    contentLayout.setBackgroundResource(R.drawable.noh);
                    rootView.findViewById(R.id.qfn).setVisibility(View.VISIBLE);
                    backgroundImage.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(channel, Decryptor.decrypt2(new byte[]{},46))) {
                    // A positive value turns on the sized close button and the touch area. Zero or
                    // less leaves them hidden.
                    int intParam = eventTracker.getIntValue(StringDecoder.decode(new byte[]{},145));
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{},38), Decryptor.decrypt2(new byte[]{},7) + intParam);
                    if (intParam > 0) {
                        countdownActive = true;
                        touchArea.setVisibility(View.VISIBLE);
                        secondaryIcon.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        // Clamps the button size to between 10 and 20 dp. 25 becomes 20, 5 becomes
                        // 10 and 15 stays 15. The value 10 also triggers the 22 px margins in
                        // setMiColseClick.
                        if (intParam >= 20) {
                            intParam = 20;
                        } else if (intParam < 10) {
                            intParam = 10;
                        }
                        setMiColseClick(intParam);
                    }
                }
            } else if (c == 1) {
                // This branch is for c == 1. It drops the params from above and uses full width, a
                // height of 200 px, centered.
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);
                layoutParams.gravity = Gravity.CENTER;
            } else {
                // This branch handles every other slot type. It overwrites adType, and that
                // changes what onClick and setMediaViewParams later match against.
                adType = Decryptor.decrypt2(new byte[]{},24);
                // For one platform it enforces a minimum of 240 dp and makes the popup square,
                // unless the template contains a given value.
                if (!eventTracker.getTemplate().contains(Decryptor.decrypt2(new byte[]{107, 117, 101, 82, 54, 73, 47, 102, 107, 108, 81, 72, 68, 65, 61, 61, 10},254)) &&
                        (TextUtils.equals(channel, StringDecoder.decode(new byte[]{},174)) && parseInt < DensityUtil.dipToPx(AdSdkManager.getInstance().getContext(), 240.0f))) {
                    parseInt = DensityUtil.dipToPx(AdSdkManager.getInstance().getContext(), 240.0f);
                    parseInt2 = parseInt;
                }

                // If the banner controller says the slot should not show, the popup becomes a
                // square of one third of the window width. Example: a width of 1080 gives 360 x
                // 360.
                if (eventTracker.getTemplate().contains(Decryptor.decrypt2(new byte[]{52, 112, 102, 104, 109, 80, 43, 118, 52, 105, 82, 51, 102, 65, 61, 61, 10},164))) {
                    BannerController bannerController = ActivityConfig.bannerController;
                    if (bannerController != null &&
                            !bannerController.shouldShow(eventTracker.getTemplate(), eventTracker.getSlotType(),
                                    true, true, false)) {
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{78, 47, 89, 61, 67, 24, 83, -115, -52, -50, -113, 64, 97, 78, 91}, 104),
                                StringDecoder.decode(new byte[]{98, 23, 97, 24, 127, 47, 98, -92, -9, -4, -18, -111, 69, -91, 34, 36,
                                        25, 101, 127, -73, -104, 12, 71, 97, -58, -7, 77, -102, -112, -43, -103, 49}, 248));
                        parseInt2 = io.getFirst() / 3;
                        parseInt = parseInt2;
                    }
                }
                // Zero sizes left over at this point become WRAP_CONTENT.
                if (parseInt2 == 0) {
                    parseInt2 = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                if (parseInt == 0) {
                    parseInt = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.width = parseInt;
                layoutParams.height = parseInt2;
                // The margins are set only when nonzero, so a zero keeps the existing margin.
                if (sl != 0) {
                    layoutParams.leftMargin = sl;
                }
                if (st != 0) {
                    layoutParams.topMargin = st;
                }
                if (TextUtils.equals(channel, Decryptor.decrypt2(new byte[]{},201))) {
                    // rootView was added with FrameLayout.LayoutParams in initView, which is why
                    // this cast holds. A positive width makes the height 90% of it: 600 gives 540.
                    // WRAP_CONTENT (-2) is kept as it is.
                    FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    int i12 = parseInt > 0 ? (int) (parseInt * 0.9) : parseInt;
                    layoutParams6.height = i12;
                    layoutParams.height = i12;
                    rootView.setLayoutParams(layoutParams6);
                }
                // Writes the resolved size and offsets back into the slot parameters, so later
                // readers see the final values.
                eventTracker.putParam(StringDecoder.decode(new byte[]{},84), parseInt + "");
                eventTracker.putParam(StringDecoder.decode(new byte[]{},240), parseInt2 + "");
                eventTracker.putParam(StringDecoder.decode(new byte[]{},241), sl + "");
                eventTracker.putParam(StringDecoder.decode(new byte[]{},120), st + "");
                // For these platforms it adds a 5 dp padded frame and shows the background image.
                if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{},97)) || TextUtils.equals(channel, StringDecoder.decode(new byte[]{},184)) || TextUtils.equals(channel, StringDecoder.decode(new byte[]{},159))) {
                    int i13 = DensityUtil.dipToPx(getContext(), 5.0f);
                    contentLayout.setPadding(i13, i13, i13, i13);
                    contentLayout.setBackgroundResource(R.drawable.noh);
                    backgroundImage.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams layoutParams7 = videoView.getLayoutParams();
                // On phones the video area fills the width, and the RatioFrameLayout gets ratio
                // 1.0 and orientation 0. Tablets only get the full width.
                if (!ViewUtils.isTablet(AdSdkManager.getInstance().getActivity())) {
                    layoutParams7.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    videoView.setRatio(1.0f);
                    videoView.setScreenOrientation(0);
                } else {
                    layoutParams7.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                videoView.setLayoutParams(layoutParams7);
                // The view can only be centered on a percent point once its own size is known, so
                // positioning waits for layout passes.
                final ViewTreeObserver viewTreeObserver = getViewTreeObserver();
                // Copies of the locals, taken for use inside the anonymous listener.
                final int finalLastint = lastint;
                final int finalLasttopmargin = lasttopmargin;
                final int finalSl = sl;
                final int finalSt = st;
                final float finalPerW = perW;
                final float finalPerH = perH;
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // These fields keep their values between callbacks. lastHeight and lastWidth
                    // start at 0, so the first layout with a non-zero size runs the placement.
                    int topPos;
                    int leftPos;
                    int lastHeight = 0;
                    int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Work is done only when this view's size changes. setLayoutParams at the
                        // end starts another layout pass, and this check stops it from repeating
                        // once the size is stable.
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {
                            int topPercent = finalLasttopmargin;
                            int leftPercent = finalLastint;
                            lastHeight = getHeight();
                            lastWidth = getWidth();
                            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{},157), Decryptor.decrypt2(new byte[]{},211) + PopupAdView.getDataSourceFirst(PopupAdView.this).getTemplate() + this);
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},90), Decryptor.decrypt2(new byte[]{},91) + (widthi));
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},176), StringDecoder.decode(new byte[]{},29) + (heighti));
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},175),StringDecoder.decode(new byte[]{},102) + (finalLastint));
                            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{},155),StringDecoder.decode(new byte[]{},54) + (finalLasttopmargin) );
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},8),StringDecoder.decode(new byte[]{},156) + (lastWidth) );
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},235),Decryptor.decrypt2(new byte[]{},21) + (lastHeight) );

                            // When nothing was picked, the template decides the position. With
                            // 1080x2340 in portrait and a 600x400 view, the first preset gives top
                            // = 20*23.4 - 200 = 268 and left = 50*10.8 - 300 = 240.
                            if (topPercent == -1 && leftPercent == -1) {
                                if (StringDecoder.decode(new byte[]{},56).equals(PopupAdView.getDataSource(PopupAdView.this).getTemplate())) {
                                    if (heighti > widthi) {
                                        topPercent = 20;
                                        leftPercent = 50;
                                    } else {
                                        leftPercent = 20;
                                        topPercent = 50;
                                    }
                                    topPos = (int) (topPercent * finalPerW) - (lastHeight / 2);
                                    leftPos = (int) (leftPercent * finalPerH) - (lastWidth / 2);
                                } else if (StringDecoder.decode(new byte[]{},133).equals(PopupAdView.getDataSourceLast(PopupAdView.this).getTemplate())) {
                                    if (heighti > widthi) {
                                        topPercent = 80;
                                        leftPercent = 50;
                                    } else {
                                        leftPercent = 80;
                                        topPercent = 50;
                                    }
                                    topPos = (int) (topPercent * finalPerW) - (lastHeight / 2);
                                    leftPos = (int) (leftPercent * finalPerH) - (lastWidth / 2);
                                } else if (PopupAdView.getDataSourceAlt(PopupAdView.this).getTemplate().equals(StringDecoder.decode(new byte[]{},13))) {
                                    topPos = (int) (50 * finalPerW) - (lastHeight / 2);
                                    leftPos = (int) (50 * finalPerH) - (lastWidth / 2);
                                    topPercent = 50;
                                    leftPercent = 50;
                                } else {
                                    // No template matched, so the absolute sl and st offsets are
                                    // used.
                                    topPos = finalSt;
                                    leftPos = finalSl;
                                }
                            } else {
                                // A missing component defaults to 50. The top percent is flipped,
                                // so it is measured from the bottom. Example: a top of 30 becomes
                                // 70, giving 70*23.4 - 200 = 1438 for a 400 px tall view.
                                if (topPercent == -1) {
                                    topPercent = 50;
                                }
                                topPercent = 100 - topPercent;
                                topPos = (int) (topPercent * finalPerW) - (lastHeight / 2);
                                if (leftPercent == -1) {
                                    leftPercent = 50;
                                }
                                leftPos = (int) (leftPercent * finalPerH) - (lastWidth / 2);
                            }
                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            // The margins are set only when the parent gave FrameLayout params.
                            // Otherwise only the logging and setLayoutParams run.
                            if (layoutParams instanceof FrameLayout.LayoutParams) {
                                ((FrameLayout.LayoutParams) layoutParams).topMargin = topPos;
                                ((FrameLayout.LayoutParams) layoutParams).leftMargin = leftPos;
                            }
                            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{},59), Decryptor.decrypt2(new byte[]{},61) + (leftPercent));
                            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{},112),StringDecoder.decode(new byte[]{},115) + (topPercent) );
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},141),StringDecoder.decode(new byte[]{},79) + (leftPos) );
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},233),Decryptor.decrypt2(new byte[]{},74) + (topPos) );
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},237), StringDecoder.decode(new byte[]{},227) + (layoutParams.width));
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},96),StringDecoder.decode(new byte[]{},39) + (layoutParams.height));
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},140),StringDecoder.decode(new byte[]{},133) + (lastWidth) );
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},223),StringDecoder.decode(new byte[]{},37) + (lastHeight) );
                            setLayoutParams(layoutParams);
                        }
                    }
                });
            }
            // Applies the params chosen by whichever branch ran. The listener may later replace
            // the margins.
            setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            eventTracker.logEvent(StringDecoder.decode(new byte[]{},231), StringDecoder.decode(new byte[]{},177), "", "");
            LogUtils.error(StringDecoder.decode(new byte[]{},44), Decryptor.decrypt2(new byte[]{},85) + eventTracker.getSlotId() + Decryptor.decrypt2(new byte[]{},133), e);
            return false;
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        String channel = "";
        if (!TextUtils.isEmpty(eventTracker.getPlatform())) {
            channel = eventTracker.getPlatform().toLowerCase();
        }

        if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{},114)) && StringDecoder.decode(new byte[]{},22).equals(adType)) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{},239), Decryptor.decrypt2(new byte[]{},123));
            setMiColseClick(20);
        }
    }

    /**
     * Expects a JSON object with an intervals array of objects, each with two int keys, and a
     * weights array of ints of the same length. Any exception is logged and the result is (-1,
     * -1): for example null or invalid JSON, a missing array or mismatched lengths.
     */
    public Pair<Integer, Integer> pickWeightedItem(String jsonString) {
        try {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{78, 70, 85, 106, 82, 122, 108, 105, 75, 102, 101, 50, 116, 80, 85, 54, 71, 122, 81, 104, 10}, 69),
                    StringDecoder.decode(new byte[]{}, 202) + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 110) + jsonObject);
            JSONArray intervalsArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 93));
            JSONArray weightsArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 151));

            if (weightsArray.length() != intervalsArray.length()) {
                throw new Exception(StringDecoder.decode(new byte[]{101, -8, 106, -127, 41, -112, 102, 117, -37, 81, -59, -34, 113, -75, 80,
                        46, 59, 28, 91, -124, -22, 24, 82, 28, -39, -47, 58, -94, -81, -128}, 188));
            }

            // No intervals means there is no preference, which callers read as (-1, -1).
            if (intervalsArray.length() == 0) {
                return new Pair<Integer, Integer>(-1, -1);
            }

            // With a single interval, its weight is not read. A missing key becomes -1 through
            // optInt.
            if (intervalsArray.length() == 1) {
                JSONObject interval = intervalsArray.getJSONObject(0);
                int start1 = interval.optInt(StringDecoder.decode(new byte[]{}, 105), -1);
                int end1 = interval.optInt(Decryptor.decrypt2(new byte[]{}, 75), -1);
                return new Pair<Integer, Integer>(start1, end1);
            }
            // 计算权重总和
            int totalWeight = 0;
            for (int i = 0; i < weightsArray.length(); i++) {
                totalWeight += weightsArray.getInt(i);
            }

            // 生成随机数
            int random2 = new Random().nextInt(totalWeight);
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{110, 118, 43, 74, 55, 90, 80, 73, 103, 49, 48, 99, 72, 108, 43, 81, 115, 90, 54, 76, 10}, 10),
                    Decryptor.decrypt2(new byte[]{}, 230) + totalWeight);
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 254),
                    Decryptor.decrypt2(new byte[]{74, 53, 111, 76, 52, 50, 76, 82, 75, 104, 117, 48, 80, 112, 67, 122, 72, 99, 73, 81, 112, 120, 50, 108, 10}, 161) + random2);
            // 找到对应的区间
            int currentWeight = 0;
            // Walks the running sum of weights. With weights [1, 3], the draw 0 picks interval 0,
            // and draws 1 to 3 pick interval 1.
            for (int i = 0; i < weightsArray.length(); i++) {
                currentWeight += weightsArray.getInt(i);
                if (random2 < currentWeight) {
                    JSONObject interval = intervalsArray.getJSONObject(i);
                    int start = interval.optInt(StringDecoder.decode(new byte[]{}, 101), -1);
                    int end = interval.optInt(Decryptor.decrypt2(new byte[]{}, 27), -1);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 204) + start);
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{104, 79, 87, 84, 57, 52, 110, 83, 109, 85, 99, 71, 66, 69, 87, 75, 113, 52, 83, 82, 10}, 253),
                            Decryptor.decrypt2(new byte[]{}, 29) + end);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 252),
                            StringDecoder.decode(new byte[]{-9, 102, -39, 48, -128, 19, -25, -39, 73, -62, 75, 86, -6, 13, -30, -110, -81, -103, 27, 68, -84}, 25) + i);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 128),
                            Decryptor.decrypt2(new byte[]{90, 102, 82, 76, 111, 104, 75, 66, 100, 88, 106, 97, 85, 101, 51, 122, 109, 43, 117, 112, 10}, 172) + weightsArray.getInt(i));
                    return new Pair<Integer, Integer>(start, end);
                }
            }
        } catch (Exception e) {
            LogUtils.error(Decryptor.decrypt2(new byte[]{}, 219), StringDecoder.decode(new byte[]{},207) + e.getMessage(),e);
        }

        // 如果解析失败，返回默认值
        return new Pair<Integer, Integer>(-1, -1);
    }


    /**
     * Adds a new centered FIT_CENTER image view that fills the width of videoView. Each call adds
     * one more child.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.gravity = Gravity.CENTER;
        videoView.addView(imageView, layoutParams2);
    }

    /**
     * Sizes the media view by template and ad type. When eventTracker is null, the view wraps its
     * content.
     */
    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams layoutParams;
        if (eventTracker != null && eventTracker.getTemplate().toLowerCase().contains(Decryptor.decrypt2(new byte[]{},251))) {
            if (StringDecoder.decode(new byte[]{},90).equals(adType)) {
                IntPair io = DeviceUtils.getWindowSize(view.getContext());
                // Uses 80% of the shorter window side. Example: 1080x2340 gives a width of 864,
                // with the height wrapping.
                layoutParams = new FrameLayout.LayoutParams((int) (Math.min(io.getSecond(), io.getFirst()) * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER;
        videoView.addView(view, layoutParams);
        // Called only after the view has been added to videoView.
        AdViewHelper.measureOnLayout(view);
    }
}
