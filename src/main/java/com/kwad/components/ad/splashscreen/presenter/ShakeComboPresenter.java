/*
 * Drives a splash ad's combined shake-and-slide interaction. It inflates the combo layout,
 * animates its widgets, listens for device shakes through a ShakeDetector and for gestures on a
 * slide path view, and reports each accepted interaction to the splash host. onBind registers with
 * the host, reads slide settings from the ad's matrix info and wires the slide listener, while
 * initView finds the widgets and measures the button on screen once layout is done. Screen
 * positions of the button and the slide view pass from posted layout tasks to the touch handler
 * through static accessors and two located flags. initShakeDetector must run before
 * startShakeDetect or stopShakeDetect do anything.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.JsonConverter;
import com.kwad.components.ad.splashscreen.SplashCallback;
import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.downloadtips.AdDialog;
import com.kwad.components.core.webview.tachikoma.event.TachikomaEventHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

public final class ShakeComboPresenter extends BasePresenter implements View.OnClickListener, SplashCallback, ShakeCallback {

    /**
     * Built in bindAdData; only its sub text is used here.
     */
    private JsonConverter comboModel;
    private KsShakeView shakeView;
    private Vibrator vibrator;
    private KsSlidePopUpView slidePopUpView;
    private ShakeDetector shakeDetector;
    private TextView mainTextView;
    private TextView subTextView;
    /**
     * Elapsed-realtime timestamp taken at bind and used to compute the host's viewDuration once
     * the posted root-view task runs.
     */
    private long mStartTime;
    private KsSlideArrowView slideArrowTop;
    private KsSlideArrowView slideArrowBottom;
    private ImageView buttonBackgroundView;
    private KsButtonBorderSpreadView buttonSpreadView;
    private KsSplashSlidePathView slidePathView;
    private View comboRootView;
    private AdInfo mAdInfo;
    /**
     * Screen coordinates in pixels of the button background, with its size below. They are filled
     * by the task posted in initView and are only meaningful once buttonLocated is true.
     */
    private float buttonX;
    private float buttonY;
    private float buttonHeight;
    private float buttonWidth;
    private AdMatrixInfo.SplashSlideInfo slideInfo;
    /**
     * Minimum slide length in dp that counts as a conversion, compared against the gesture length
     * converted with px2dip; it stays 0 if the slide info could not be read.
     */
    private double convertDistance;
    private boolean buttonLocated = false;
    private boolean slideLocated = false;
    /**
     * Screen offset of the slide path view, added to view-relative touch coordinates so they can
     * be compared with the button rectangle.
     */
    private float slideViewX;
    private float slideViewY;

    @Override
    public void onBind() {
        // Taken before super.onBind, so the measured view duration also covers the base binding
        // work.
        mStartTime = SystemClock.elapsedRealtime();
        super.onBind();
        if (splashHost == null) {
            return;
        }
        View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        // The posted task runs later on the view's message queue, so viewDuration becomes the time
        // from bind until that task runs.
        rootView.post(new BackgroundTask() {
            @Override
            public void doTask() {
                if (splashHost != null) {
                    splashHost.viewDuration = (SystemClock.elapsedRealtime() - mStartTime);
                }
            }
        });
        splashHost.addListener(this);
        mAdInfo = AdTemplateHelper2.getAdInfo(((AdPresenterModel) splashHost).mAdTemplate);
        // A null anywhere along this matrix-info chain throws and is caught below, which leaves
        // the slide listener unwired and convertDistance at 0.
        try {
            slideInfo = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            convertDistance = (slideInfo.convertDistance);
            // A ViewStub is replaced by its content on inflate, so on a repeated bind the stub is
            // gone and the already inflated root is looked up by id instead.
            ViewStub slideViewStub = (ViewStub) findViewById(R.id.ksad_splash_slideTouchView);
            if (slideViewStub != null) {
                slidePathView = (KsSplashSlidePathView) slideViewStub.inflate();
            } else {
                slidePathView = (KsSplashSlidePathView) findViewById(R.id.ksad_splash_slideview_root);
            }
            if (slidePathView != null) {
                slidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.OnSlideTouchListener() {
                    @Override
                    public void onSlide(final float firstX, final float firstY, final float secondX, final float secondY) {
                        // Straight-line distance in pixels between the two points. For example,
                        // (0,0) to (300,400) gives 500 px, which is 200 dp at a density of 2.5.
                        double distance = Math.sqrt(
                                Math.pow(secondX - firstX, 2) + Math.pow(secondY - firstY, 2));
                        final float slideDistance = ViewLayoutUtils.px2dip(getSafeContext(), (float) distance);
                        // Slides shorter than convertDistance are ignored. With convertDistance
                        // 150, a 200 dp slide is reported and a 120 dp slide is not.
                        if (slideDistance >= getConvertDistance(ShakeComboPresenter.this)) {
                            if (splashHost != null) {
                                splashHost.report(1, getSafeContext(), 153, 2,
                                        new SplashUtils.AdLogCallback() {
                                            @Override
                                            public void onBuildLog(@NonNull AdLogBuilder builder) {
                                                builder.setSlideDistance(getSlideInfo(ShakeComboPresenter.this).style);
                                                // The cast truncates, so a 200.7 dp slide is logged
                                                // as 200.
                                                builder.setClickArea((int) slideDistance);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onTouch(final MotionEvent motionEvent) {
                        // A touch inside the button area is handled like a slide action
                        if (isButtonLocated(ShakeComboPresenter.this) && isSlideLocated(ShakeComboPresenter.this)) {
                            // Adding the slide view's screen offset turns the touch into screen
                            // coordinates. A view at (0,1200) touched at (540,300) gives
                            // (540,1500), which falls inside a button spanning x 340 to 740 and y
                            // 1450 to 1570.
                            final float x = motionEvent.getX() + getSlideViewX(ShakeComboPresenter.this);
                            final float y = motionEvent.getY() + getSlideViewY(ShakeComboPresenter.this);
                            // All four bounds are inclusive, so a touch on the button's edge
                            // counts as inside.
                            if (x >= getButtonX(ShakeComboPresenter.this) && x <= getButtonX(ShakeComboPresenter.this) + getButtonWidth(ShakeComboPresenter.this) && y >= getButtonY(ShakeComboPresenter.this) && y <= getButtonY(ShakeComboPresenter.this) + getButtonHeight(ShakeComboPresenter.this)) {
                                triggerSlideAction(ShakeComboPresenter.this);
                                return;
                            }
                        }
                        // Touches outside the button, or any touch made before both positions are
                        // known, still report a slide when isSlideEnabled allows it for this ad.
                        if (SplashUtils.isSlideEnabled(getAdInfo(ShakeComboPresenter.this))) {
                            triggerSlideAction(ShakeComboPresenter.this);
                        }
                    }
                });
                slidePathView.post(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        // The location is read in a posted task so that the view has been laid
                        // out. Only then is slideLocated set, so onTouch skips the button test
                        // until that point.
                        final int[] location = new int[2];
                        getSlidePathView(ShakeComboPresenter.this).getLocationOnScreen(location);
                        setSlideViewX(ShakeComboPresenter.this, location[0]);
                        setSlideViewY(ShakeComboPresenter.this, location[1]);
                        setSlideLocated(ShakeComboPresenter.this, true);
                    }
                });
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Reports the slide action to the host with code 53; nothing happens once the host is gone.
     */
    private void reportSlideAction() {
        if (splashHost != null) {
            splashHost.report(1, getSafeContext(), 53, 2);
        }
    }

    @Override
    public void reportAdExposure() {
        AdLogReporter.reportExposure(((AdPresenterModel) splashHost).mAdTemplate);
    }

    @Override
    public void startAnimation() {
        // Starts the animations in a fixed stagger: the shake icon and popup start on the next
        // message, the spread border after 300 ms, the bottom arrow after 800 ms and the top arrow
        // after 1000 ms. These views are used without null checks, so initView must have run
        // first.
        shakeView.post(new BackgroundTask() {
            @Override
            public void doTask() {
                shakeView.startShake();
            }
        });
        slidePopUpView.post(new BackgroundTask() {
            @Override
            public void doTask() {
                slidePopUpView.startSlide();
            }
        });
        buttonSpreadView.postDelayed(new BackgroundTask() {
            @Override
            public void doTask() {
                buttonSpreadView.startAnimation();
            }
        }, 300);
        slideArrowTop.postDelayed(new BackgroundTask() {
            @Override
            public void doTask() {
                slideArrowTop.startAnimation();
            }
        }, 1000);
        slideArrowBottom.postDelayed(new BackgroundTask() {
            @Override
            public void doTask() {
                slideArrowBottom.startAnimation();
            }
        }, 800);
    }

    @Override
    public void initView() {
        Context context = getSafeContext();
        if (context != null) {
            // The system service is looked up by name and cast to Vibrator for the single
            // vibration on a shake. Without a context, vibrator stays null.
            vibrator = (Vibrator) context.getSystemService(Decryptor.decrypt(new byte[]{}, 32));
        }
        // Uses the same stub-or-inflated-root lookup as the slide view in onBind.
        ViewStub viewStub = (ViewStub) findViewById(R.id.ksad_shake_combo_layout);
        if (viewStub != null) {
            comboRootView = viewStub.inflate();
        } else {
            comboRootView = findViewById(R.id.ksad_shake_combo_root);
        }
        slidePopUpView = (KsSlidePopUpView) findViewById(R.id.ksad_shake_combo_slide_popup_view);
        mainTextView = (TextView) findViewById(R.id.ksad_shake_combo_shake_main_text);
        subTextView = (TextView) findViewById(R.id.ksad_shake_combo_sub_text);
        shakeView = (KsShakeView) findViewById(R.id.ksad_shake_combo_shake_icon);
        slideArrowTop = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        slideArrowBottom = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);
        buttonSpreadView = (KsButtonBorderSpreadView) findViewById(R.id.ksad_shake_combo_button_spread);
        buttonBackgroundView = (ImageView) findViewById(R.id.ksad_shake_combo_button_background);
        // Width and height are 0 before layout, so the button rectangle is captured in a posted
        // task, and buttonLocated marks when it is usable.
        buttonBackgroundView.post(new BackgroundTask() {
            @Override
            public void doTask() {
                final int[] location = new int[2];
                getButtonBackgroundView(ShakeComboPresenter.this).getLocationOnScreen(location);
                setButtonX(ShakeComboPresenter.this, location[0]);
                setButtonY(ShakeComboPresenter.this, location[1]);
                setButtonWidth(ShakeComboPresenter.this, getButtonBackgroundView(ShakeComboPresenter.this).getWidth());
                setButtonHeight(ShakeComboPresenter.this, getButtonBackgroundView(ShakeComboPresenter.this).getHeight());
                setButtonLocated(ShakeComboPresenter.this, true);
            }
        });
        slideArrowTop.setAnimationDelayTime(500);
        slideArrowBottom.setAnimationDelayTime(500);
    }

    @Override
    public void pauseShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.stop(getSafeContext());
        }
    }

    @Override
    public void bindAdData() {
        AdTemplate adTemplate = ((AdPresenterModel) splashHost).mAdTemplate;
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(adTemplate);
        // Created from the template, the ad info and the host's download helper, with the constant
        // 9 passed through.
        comboModel = JsonConverter.create(adTemplate, adInfo,
                splashHost.mApkDownloadHelper, 9);
        if (mainTextView != null) {
            // The main text is the ad's title, and the sub text comes from comboModel; either is
            // skipped if its view was not found.
            mainTextView.setText(AdTemplateIdHelper.getTitle(adInfo));
        }
        if (subTextView != null) {
            subTextView.setText(comboModel.getSubText());
        }
    }

    @Override
    public void showShakeView() {
        // Making the view visible and reporting code 199 to both AdLogReporter and
        // TachikomaEventHelper happen together, and only when both the root and the host exist.
        if (comboRootView != null && splashHost != null) {
            comboRootView.setVisibility(View.VISIBLE);
            AdLogReporter.reportAction(((AdPresenterModel) splashHost).mAdTemplate,
                    199, null);
            TachikomaEventHelper.getInstance().reportShakeStyle(199);
        }
    }

    @Override
    public void initShakeDetector() {
        // A second call keeps the existing detector and only updates its threshold, so the
        // listener is set once.
        final float threshold = AdTemplateIdHelper.getShakeThreshold(((AdPresenterModel) splashHost).mAdTemplate);
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(threshold);
            shakeDetector.setListener(this);
        } else {
            shakeDetector.setThreshold(threshold);
        }
        if (shakeView != null) {
            // Taps on the shake icon go to onClick.
            shakeView.setOnClickListener(this);
        }
    }

    @Override
    public void startShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.start(getSafeContext());
        }
    }

    @Override
    public void stopShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.stop(getSafeContext());
        }
    }

    /**
     * getContext may throw here, so it is guarded, and the combo root's context is used as a
     * fallback. The result can still be null if initView has not inflated the root.
     */
    @Nullable
    public Context getSafeContext() {
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable e) {
            LogManager.printStackTrace(e);
        }
        if (context == null && comboRootView != null) {
            context = comboRootView.getContext();
        }
        return context;
    }

    @Override
    public void onClick(final View view) {
        // Every click reports code 158 with type 1, whichever view was tapped.
        if (splashHost != null) {
            splashHost.report(1, getSafeContext(), 158, 1);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 64));
        if (splashHost != null) {
            // Mirrors the addListener call in onBind.
            splashHost.removeListener(this);
        }
        if (shakeView != null) {
            shakeView.release();
        }
    }

    // ShakeListener
    @Override
    public final void onShakeFailed() {
    }

    @Override
    public final void onShake(final double ratio) {
        // A shake is acted on only when the host config enables shaking and no AdDialog is
        // showing. Otherwise it is ignored and detection keeps running.
        final boolean adDialogShow = AdDialog.isCurrentShowing();
        if (splashHost.config.isShakeEnabled()
                && !adDialogShow) {
            // The report with the shake ratio is sent only after the icon animation ends; the idle
            // shake animation then resumes.
            shakeView.playAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (splashHost != null) {
                        splashHost.report(1, getSafeContext(), 157, 2,
                                new SplashUtils.AdLogCallback() {
                                    @Override
                                    public void onBuildLog(@NonNull AdLogBuilder builder) {
                                        builder.setRatio(ratio);
                                    }
                                });
                    }
                    shakeView.startShake();
                }
            });
            // Vibrates once and stops detection at once, so shakes during the animation are not
            // reported again; startShakeDetect must be called to re-arm it.
            ThreadUtils.vibrateOnce(getSafeContext(), vibrator);
            stopShakeDetect();
        }
    }

    @Override
    public void updateSubText(int clickAction, String guideText) {
        if (subTextView != null) {
            // For any action other than 2, a fixed prefix is placed before guideText; for 2 the
            // text is shown unchanged.
            if (clickAction != 2) {
                guideText = new StringBuilder(StringDecoder.decode(new byte[]{}, 172)).append(guideText).toString();
            }
            subTextView.setText(guideText);
        }
    }

    // region getter／setter
    public static long getStartTime(ShakeComboPresenter shakeComboPresenter) {
        // Static accessors like this let the anonymous listeners and posted tasks read and write
        // the presenter's fields.
        return shakeComboPresenter.mStartTime;
    }

    public static KsSplashSlidePathView getSlidePathView(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slidePathView;
    }

    public static ImageView getButtonBackgroundView(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.buttonBackgroundView;
    }

    public static KsShakeView getShakeView(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.shakeView;
    }

    public static KsSlidePopUpView getSlidePopUpView(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slidePopUpView;
    }

    public static KsButtonBorderSpreadView getButtonSpreadView(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.buttonSpreadView;
    }

    public static KsSlideArrowView getSlideArrowTop(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slideArrowTop;
    }

    public static KsSlideArrowView getSlideArrowBottom(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slideArrowBottom;
    }

    public static double getConvertDistance(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.convertDistance;
    }

    public static AdMatrixInfo.SplashSlideInfo getSlideInfo(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slideInfo;
    }

    public static float getButtonX(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.buttonX;
    }

    public static float getButtonY(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.buttonY;
    }

    public static float getButtonWidth(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.buttonWidth;
    }

    public static float getButtonHeight(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.buttonHeight;
    }

    public static float setButtonX(ShakeComboPresenter shakeComboPresenter, float x) {
        shakeComboPresenter.buttonX = x;
        return x;
    }

    public static float setButtonY(ShakeComboPresenter shakeComboPresenter, float y) {
        shakeComboPresenter.buttonY = y;
        return y;
    }

    public static float setButtonHeight(ShakeComboPresenter shakeComboPresenter, float buttonHeight) {
        shakeComboPresenter.buttonHeight = buttonHeight;
        return buttonHeight;
    }

    public static float setButtonWidth(ShakeComboPresenter shakeComboPresenter, float buttonWidth) {
        shakeComboPresenter.buttonWidth = buttonWidth;
        return buttonWidth;
    }

    public static boolean setButtonLocated(ShakeComboPresenter shakeComboPresenter, boolean locateStatus) {
        // Sets the flag to true and returns true whatever locateStatus holds.
        shakeComboPresenter.buttonLocated = true;
        return true;
    }

    public static AdInfo getAdInfo(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.mAdInfo;
    }

    public static float getSlideViewX(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slideViewX;
    }

    public static float setSlideViewX(ShakeComboPresenter shakeComboPresenter, float slideViewX) {
        shakeComboPresenter.slideViewX = slideViewX;
        return slideViewX;
    }

    public static float getSlideViewY(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slideViewY;
    }

    public static float setSlideViewY(ShakeComboPresenter shakeComboPresenter, float slideViewY) {
        shakeComboPresenter.slideViewY = slideViewY;
        return slideViewY;
    }

    public static void triggerSlideAction(ShakeComboPresenter shakeComboPresenter) {
        // The one path from the touch handler to reportSlideAction, used both for button hits and
        // for slide-enabled touches.
        shakeComboPresenter.reportSlideAction();
    }

    public static boolean setSlideLocated(ShakeComboPresenter shakeComboPresenter, boolean locateStatus) {
        // Sets the flag to true and returns true whatever locateStatus holds.
        shakeComboPresenter.slideLocated = true;
        return true;
    }

    public static boolean isButtonLocated(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.buttonLocated;
    }

    public static boolean isSlideLocated(ShakeComboPresenter shakeComboPresenter) {
        return shakeComboPresenter.slideLocated;
    }

    // endregion
}
