/*
 * Renders a native ad as a FrameLayout subclass, choosing between a compact layout built in code
 * (styles 9, 10 and 11) and an inflated full layout with headline, description, call-to-action
 * button and an app info panel. initView reads the style from eventTracker, builds the matching
 * layout and wires listeners. showAd then calls isAdValid, which sizes the view by style, to
 * choose between renderAd and registering the built binder before renderAdWithUrl.
 * setImageViewParams and setMediaViewParams both fill mediaView through setupMediaBackground. A
 * bitmap kept in adBitmap2 lives until closeAd recycles it.
 */
package app.ad.nativead.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.adapter.RatioFrameLayout;
import com.strings.decode.StringDecoder;
import com.xxz.sjzhfd.R;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import app.toast.DensityUtil;
import app.image.ImageLoader;
import app.util2.LogUtils;
import app.crypto2.Decryptor;
import app.resources.ui.images.icons.Icons;

public class AdReporter extends BaseAdView {
	/**
	 * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the
	 * async load; closeAd recycles and clears it, so it must not be drawn after close.
	 */
	private Bitmap adBitmap2;
	/**
	 * templateType must be set by initView before isAdValid switches on it; adHeight is the pixel
	 * height isAdValid computes.
	 */
	public int adHeight, templateType;
	/**
	 * headlineView, descView and ctaButton are assigned only by buildFullLayout, so they stay null
	 * for styles 9 to 11.
	 */
	private TextView headlineView,ctaButton, subtitleView, descView;
	private LinearLayout logoLayout;

	private ViewGroup container3;
	/**
	 * Assigned only by buildFullLayout; both media setters use it, so they rely on the full layout
	 * having been built.
	 */
	private RatioFrameLayout mediaView;
	private ImageView closeImage;
	private TextView titleView, infoView;
	private TextView privacyButton,permissionButton,feedbackButton;
	private final String decodedText = Decryptor.decrypt2(new byte[]{}, 101);
	/**
	 * Only forwards to the base; no views exist until initView runs.
	 */
	public AdReporter(Context context, NativeAdData adData) {
		super(context, adData);
	}

    /**
     * Each of the three info-panel handlers reports its own click event, with the clicked view, to
     * adData.
     */
    private void onFeedbackClick(View view) {
		adData.reportClick((AdInfo3.RegisterViewClickListener.events.feedback),view);
    }

	private void onPrivacyClick(View view) {
		adData.reportClick((AdInfo3.RegisterViewClickListener.events.privacy),view);
    }
    private void onPermissionClick(View view) {
		adData.reportClick((AdInfo3.RegisterViewClickListener.events.permission),view);
    }
    /**
     * Must run after a layout is built, since closeImage and ctaButton are created or looked up
     * there.
     */
    private void setupListeners() {
			if (closeImage != null) {
				closeImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						closeAd();
					}
				});
			}
			// Swallows clicks on the ad container.
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			// ctaButton is null in the icon layout, so no download listener is attached for styles
			// 9 to 11.
			if (ctaButton != null) {
				setDownloadListener(ctaButton);
			}
	}

	/**
	 * Fills the app info panel only when the app name is non-empty; otherwise the panel keeps its
	 * inflated state. Any Throwable, such as a NullPointerException from an id missing in the
	 * inflated layout, is logged so the rest of the ad still shows.
	 */
	private void bindTextData() {
		try {
			String appName = adData.getAppName();
			if (!TextUtils.isEmpty(appName)) {
				// These lookups search the whole view tree, so this method only works after
				// buildFullLayout has inflated container3.
				RelativeLayout infoLayout = findViewById(R.id.vy8);
				titleView = findViewById(R.id.fs7);
				infoView = findViewById(R.id.qr8);
				subtitleView = findViewById(R.id.a0d);
				feedbackButton = findViewById(R.id.qq);
				privacyButton = findViewById(R.id.mwr);
				permissionButton = findViewById(R.id.c0h);

				infoLayout.setVisibility(View.VISIBLE);
				String advertiser = adData.getBrand();
				String summary = adData.getSummary();
				titleView.setText(appName);
				infoView.setText(advertiser);
				subtitleView.setText(summary);
				LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 114) + appName + Decryptor.decrypt2(new byte[]{}, 128) + advertiser + Decryptor.decrypt2(new byte[]{}, 100) + summary);
				feedbackButton.setText(Decryptor.decrypt2(new byte[]{}, 153));
				feedbackButton.setOnClickListener(v -> onFeedbackClick(v));
				privacyButton.setText(StringDecoder.decode(new byte[]{}, 198));
				privacyButton.setOnClickListener(v -> onPrivacyClick(v));
				permissionButton.setText(Decryptor.decrypt2(new byte[]{}, 108));
				permissionButton.setOnClickListener(v -> onPermissionClick(v));
			}else {
				LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 77));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			LogUtils.debug(StringDecoder.decode(new byte[]{}, 126), Decryptor.decrypt2(new byte[]{}, 226) + e);
		}
	}


	/**
	 * Used for styles 9, 10 and 11: builds container3 in code, wraps the ad's media view in a
	 * frame given id zt6 so the binder's icon id resolves to it, then overlays the close icon.
	 */
	private void buildIconLayout() {

		container3 = new FrameLayout(getContext());
		final FrameLayout.LayoutParams container2Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		addView(container3,container2Params);

		ViewBinder.Builder builder1 = new ViewBinder.Builder(container3)
				.setIconImageId(R.id.zt6);

		// The inherited container builder is what showAd later calls build() on to register views.
		container = builder1;

		// size is 18dp in pixels; the media frame is offset by half of it. At density 2.0 size is
		// 36px, so margins are 18px and the 36px close icon at top-left overlaps the media's
		// corner.
		int size = DensityUtil.dpToPx(getContext(), 18.0f);
		if (adData.getMediaView() != null) {
			View adMediaView = adData.getMediaView();
			try {
				// A view can have only one parent, and adding an attached view throws
				// IllegalStateException, so the media view is detached first; a failure here is
				// only printed.
				if (adMediaView.getParent() != null) {
					((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			FrameLayout frame = new FrameLayout(getContext());
			frame.setId(R.id.zt6);
			int size2 = FrameLayout.LayoutParams.MATCH_PARENT;
			FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(size2, size2);
			frameParams.gravity = Gravity.TOP | Gravity.LEFT;
			frameParams.leftMargin = size / 2;
			frameParams.topMargin = size / 2;
			frame.addView(adMediaView);
			FrameLayout.LayoutParams iconParams = frameParams;
			container3.addView(frame,iconParams);
		}

		//关闭按钮
		closeImage = new ImageView(getContext());
		closeImage.setImageResource(Icons.ic_close);
		FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size);
		closeParams.gravity = Gravity.TOP | Gravity.LEFT;
		container3.addView(closeImage,closeParams);
	}
	/**
	 * Inflates with a null root and then adds with -1 (MATCH_PARENT) in both directions, so the
	 * inflated root's own layout params are replaced.
	 */
	private void buildFullLayout() {

		LayoutInflater inflater;
		inflater = LayoutInflater.from(getContext());
		container3 = (ViewGroup) inflater.inflate(R.layout.lzj,null);
		addView(container3,new FrameLayout.LayoutParams(-1,-1));
		headlineView = (TextView) findViewById(R.id.l76);
		descView = (TextView) findViewById(R.id.rh9);
		//关闭按钮
		closeImage = findViewById(R.id.w4_);
		// bringToFront moves the close icon to the end of its parent's children so it draws above
		// its siblings.
		closeImage.bringToFront();

		logoLayout = (LinearLayout) findViewById(R.id.jh0);
		mediaView = (RatioFrameLayout) findViewById(R.id.zt6);

		final View buttonParentView = findViewById(R.id.af2);

		ViewBinder.Builder builder1 = new ViewBinder.Builder(container3)
				.setIconImageId(R.id.zt6)
				.setMainImageId(R.id.jh0);
		container = builder1;

		// Default button text, replaced below by the ad's own text when that is non-empty.
		String buttonText = StringDecoder.decode(new byte[]{}, 219);

		if (!TextUtils.isEmpty(adData.getButtonText())) {
			buttonText = adData.getButtonText();
		}
		if (!TextUtils.isEmpty(adData.getTitle())) {
			headlineView.setVisibility(View.VISIBLE);
			headlineView.setText(adData.getTitle());
		} else {
		    headlineView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(adData.getDesc())) {
			descView.setVisibility(View.VISIBLE);
			descView.setText(adData.getDesc());
		} else {
			descView.setVisibility(View.GONE);
		}
		// An empty title is first hidden above and then shown again here with fallback text, so
		// the headline always ends up visible.
		if (TextUtils.isEmpty(adData.getTitle())) {
			headlineView.setVisibility(View.VISIBLE);
			headlineView.setText(StringDecoder.decode(new byte[]{}, 233));
		}
		ViewGroup.LayoutParams paramsLine2 = buttonParentView.getLayoutParams();

			// Style 4 uses a different button id and stretches the button's parent to full width;
			// the chosen id is also registered as the binder's media view id.
			if (templateType == 4) {
				ctaButton = findViewById(R.id.yj4);
				builder1.setMediaViewId(R.id.yj4);
				paramsLine2.width = ViewGroup.LayoutParams.MATCH_PARENT;
			} else {
				ctaButton = findViewById(R.id.ry1);
				builder1.setMediaViewId(R.id.ry1);
				paramsLine2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			}

		ctaButton.setVisibility(View.VISIBLE);
		ctaButton.setText(buttonText);
		buttonParentView.setLayoutParams(paramsLine2);

		// The cast requires the close icon's parent in the inflated layout to be a RelativeLayout;
		// otherwise this throws ClassCastException.
		final String key = eventTracker.getTemplate();
		if (!TextUtils.isEmpty(key)) {
			if (StringDecoder.decode(new byte[]{}, 91).equals(key)) {
				((RelativeLayout.LayoutParams) closeImage.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeImage.getId());

			}
		}
	}


	/**
	 * Three cases: a bitmap is shown center-cropped; without one, a URL leads to a placeholder
	 * view plus async load; with neither, only a background colour is set.
	 */
	private void setupMediaBackground(final RatioFrameLayout container, final Bitmap bitmap) {
		if (bitmap != null) {

			LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 109), Decryptor.decrypt2(new byte[]{}, 236));
			int srcWidth = bitmap.getWidth();
			int srcHeight = bitmap.getHeight();

			ImageView adImageView = createImageView(getContext(), bitmap);
			adImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(-1,-1);
			container.addView(adImageView,coverParams);

			ImageView bgImageView = new ImageView(getContext());
			bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			bgImageView.setImageResource(R.drawable.j1n);
			FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(-1,-1);
			// Added after the image, so the drawable is drawn over it as a full-size overlay.
			container.addView(bgImageView,bgParams);

		} else {
			final String adImageUrl = getImageUrl();
			if (!TextUtils.isEmpty(adImageUrl)) {
				LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 94));

				ImageView coverImageView = createImageView(getContext(), null);
				FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				coverParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
				container.addView(coverImageView,coverParams);
				ImageView bgImageView = new ImageView(getContext());
				bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				bgImageView.setImageResource(R.drawable.j1n);
				FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(-1,-1);
				container.addView(bgImageView,bgParams);

				// The callback can arrive after closeAd, so each branch first checks that
				// eventTracker is still set before touching views.
				loadImage(adImageUrl, new ImageLoader.LoadListener() {
					@Override
					public void onLoadFail(final String s1, final String s2) {
						if(presenterOf(AdReporter.this)==null){
							LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 91), Decryptor.decrypt2(new byte[]{}, 228));
							return;
						}
						LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 5), Decryptor.decrypt2(new byte[]{}, 123) + s2);
						container.setBackgroundColor(Color.parseColor(Decryptor.decrypt2(new byte[]{}, 207)));
					}
					@Override
					public void onLoadSuccess(final String s, final Bitmap bitmap) {
						if(getPresenter(AdReporter.this)==null){
							LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 184));
							return;
						}
						if (bitmap == null) {
							LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 133), Decryptor.decrypt2(new byte[]{}, 175));
							container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 61)));
						} else {
							LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 76), Decryptor.decrypt2(new byte[]{}, 162));
							// Stored through the static setter so closeAd will recycle it; the
							// cover view then shows the same bitmap.
							setAdBitmap(AdReporter.this, bitmap);
							coverImageView.setImageBitmap(getAdBitmap(AdReporter.this));
						}
					}
				});
			} else {
				LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 77), Decryptor.decrypt2(new byte[]{}, 229));
				container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 80)));
			}
		}

		LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 103), Decryptor.decrypt2(new byte[]{}, 36));
	}

	/**
	 * These static accessors give the anonymous load listener access to private state; presenterOf
	 * and getPresenter return the same field.
	 */
	public static Bitmap getAdBitmap(AdReporter adReporter){
		return adReporter.adBitmap2;
	}

	public static AdSlot2 presenterOf(AdReporter adReporter){
		return adReporter.eventTracker;
	}

	public static Bitmap setAdBitmap(AdReporter adReporter, Bitmap bitmap){
		adReporter.adBitmap2 = bitmap;
		return bitmap;
	}

	static public AdSlot2 getPresenter(AdReporter adReporter){
		return adReporter.eventTracker;
	}
	/**
	 * Base close runs first; the isRecycled check prevents a second recycle, and nulling makes
	 * later calls skip it.
	 */
	@Override
	public void closeAd() {
		super.closeAd();
		if (adBitmap2 != null && !adBitmap2.isRecycled()) {
			adBitmap2.recycle();
			adBitmap2 = null;
		}
	}

	/**
	 * Styles 9 to 11 get the icon layout and skip bindTextData; adding this view to childViews
	 * registers the whole ad as a clickable child.
	 */
	@Override
	public void initView() {
		templateType = eventTracker.getStyle();
		if(templateType == 9||templateType == 10||templateType == 11) {
			buildIconLayout();
		} else {
			buildFullLayout();
			bindTextData();
		}
		childViews.add(this);
		setupListeners();
	}

	@Override
	public String getAdType() {
		return StringDecoder.decode(new byte[]{}, 58);
	}

	/**
	 * Despite its name this sets line counts and height per style and returns true for the text
	 * styles. Example: style 3 gives three description lines and 120dp, so at density 2.0 adHeight
	 * is 240px. Styles 9 to 11 return false and never touch the text views, which are null in that
	 * layout.
	 */
	@Override
	public boolean isAdValid() {
		int headerHeightDp;
		boolean useText3 = false;
		headerHeightDp = 100;
		switch (templateType) {
			case 1:
				descView.setLines(2);
				headerHeightDp = 80;
				useText3 = true;
				break;
			case 2:
				descView.setLines(2);
				useText3 = true;
				break;
			case 3:
				descView.setLines(3);
				headerHeightDp = 120;
				useText3 = true;
				break;
			case 4:
				descView.setLines(3);
				headerHeightDp = 150;
				useText3 = true;
				break;
			case 9:
				headerHeightDp = 50;
				break;
			case 10:
				headerHeightDp = 80;
				break;
			case 11:
				break;
			default:
				headlineView.setLines(1);
				descView.setLines(1);
				headerHeightDp = 50;
				useText3 = true;
				break;
		}
		// The converted height replaces the layout params, with width MATCH_PARENT.
		adHeight = DensityUtil.dpToPx(getContext(), headerHeightDp);
		setLayoutParams(new FrameLayout.LayoutParams(-1, adHeight));
		return useText3;
	}


	/**
	 * After the base render, starts a pulse on the button: both animators run 1.0, 0.8, 1.0
	 * together, and the set is stored in the inherited animatorSet field.
	 */
	@Override
	public void renderAdWithUrl(final ActivityBridge activityBridge, final String ad_type) {
		super.renderAdWithUrl(activityBridge, ad_type);
		if (ctaButton == null) {
			return;
		}
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(ctaButton, Decryptor.decrypt2(new byte[]{}, 123), new float[]{1.0f, 0.8f, 1.0f});
		ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(ctaButton, StringDecoder.decode(new byte[]{}, 252), new float[]{1.0f, 0.8f, 1.0f});
		// A repeat count of -1 is ValueAnimator.INFINITE, so the pulse never ends on its own.
		secondAnimator.setRepeatCount(-1);
		firstAnimator.setRepeatCount(-1);
		// An AnimatorSet duration applies to each child, so each scale cycle lasts 1000ms.
		set.setDuration(1000);
		set.play(firstAnimator).with(secondAnimator);
		animatorSet = set;
		set.start();
	}

	@Override
	public void setImageViewParams(Bitmap bitmap) {
		//绑定图片
		ImageView coverImageView = new ImageView(getContext());
		coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		coverImageView.setImageBitmap(bitmap);
		coverImageView.setId(R.id.tla);
		// Aspect ratio as width over height; a 1280x720 bitmap gives about 1.78, which mediaView
		// uses to size itself.
		float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
		mediaView.setRatio(ratio);
		FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		coverParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
		// Bitmap.copy can return null when conversion fails, in which case setupMediaBackground
		// takes its URL branch. The cover view is added after the background, so it draws on top
		// of it.
		final Bitmap bitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
		adBitmap2 = bitmap2;
		setupMediaBackground(mediaView, bitmap2);
		mediaView.addView(coverImageView,coverParams);
		final int childCount = mediaView.getChildCount();
		LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 68) + childCount);
		setGGLogo(logoLayout);
	}

	/**
	 * Uses a fixed 1.6 ratio; the ad's image goes into the background first, and the supplied
	 * media view is added last with a 4dp right margin so it sits on top.
	 */
	@Override
	public void setMediaViewParams(View bdMediaView) {
		mediaView.setRatio(1.6f);
		//绑定图片
		FrameLayout.LayoutParams coverImageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		coverImageParams.rightMargin = DensityUtil.dpToPx(getContext(), 4.0f);
		coverImageParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
		setupMediaBackground(mediaView, adData.getImage());
		mediaView.addView(bdMediaView,coverImageParams);
		LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 22));
		setGGLogo(logoLayout);
	}

	/**
	 * A view that already has a parent is reported as an error and not shown again, since adding
	 * it a second time would throw.
	 */
	@Override
		public void showAd(ActivityBridge activityBridge) {
		if(getParent()!=null){
			LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 43)+this);
			eventTracker.reportError(Decryptor.decrypt2(new byte[]{}, 229),Decryptor.decrypt2(new byte[]{}, 57),"","");
			return;
		}
		if (isAdValid()) {
			renderAd(activityBridge);
		} else {
			// This branch runs for styles 9 to 11: it marks the ad active and registers the built
			// binder before rendering.
			active = true;
			if(container!=null) {
				registerView(container.build());
			}
			renderAdWithUrl(activityBridge, getAdType());
		}
	}
}
